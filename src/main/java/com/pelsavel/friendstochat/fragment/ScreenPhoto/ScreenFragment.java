/*
 * Abstract base fragment that lets a subclass obtain a square, cropped picture from the camera or
 * the gallery. selectPicture shows a chooser dialog. The chooser records photoType and asks
 * PermissionHelper for camera and storage access, and onAllPermissonGranted then starts the camera
 * or the gallery. Both routes end in startCropActivity, which writes a JPEG into
 * WorkConstants.photoPath_cut. The crop result is decoded and handed to the listener set with
 * setOnPictureSelectedListener, and the temporary camera file is deleted. onCreate must run before
 * selectPicture, since the dialog is built there, and the listener should be set before a crop
 * finishes.
 */
package com.pelsavel.friendstochat.fragment.ScreenPhoto;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.yalantis.ucrop.UCrop;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.tools.PicFileUtils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.tools.permission.PermissionHelper;
import com.pelsavel.friendstochat.view.CommonDialog;
import com.pelsavel.friendstochat.view.popWindowView.Dialogchoosephoto;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * <p>图片选择，保存地址</p>
 * WorkConstants.photoPath_cut
 */
public abstract class ScreenFragment extends Fragment implements ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback {

    /**
     * These request codes route onRequestPermissionsResult back to pickFromGallery or takePhoto
     * after a storage permission prompt.
     */
    private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    private Dialogchoosephoto mSelectPictureDialog;
    /**
     * Request codes for the camera and gallery intents. onActivityResult dispatches them in the
     * same switch as UCrop's crop codes, so they must not match those.
     */
    private static final int GALLERY_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    // 保存拍照的时的本地图片名称
    String mTempPhotoPath = "";
    // 文件夹地址
    String saveDir = WorkConstants.photoPath_Temp;
    // 类型
    String photoType = "";
    /**
     * Destination Uri for the crop. It is set before every crop: by takePhoto for camera shots,
     * and in onActivityResult for gallery picks.
     */
    Uri CutsaveDir;

    protected void selectPicture() {
        mSelectPictureDialog.show();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog's two buttons record the chosen source before the permission check, because
        // onAllPermissonGranted reads photoType to decide which intent to start.
        mSelectPictureDialog = new Dialogchoosephoto(getActivity()) {
            @Override
            public void btnPickByTake() {
                photoType = "1";
                setPromission();
            }

            @Override
            public void btnPickBySelect() {
                photoType = "2";
                setPromission();
            }
        };
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, because requestPermission always asks for a single
        // permission. A denial does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
                pickFromGallery();
            } else if (requestCode == REQUEST_STORAGE_WRITE_ACCESS_PERMISSION) {
                takePhoto();
            }
        }
    }

    /**
     * 启动相机获取图片
     */
    private void takePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The method re-checks storage access itself. When it is missing, it returns and
            // resumes from onRequestPermissionsResult once the permission is granted.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        getString(R.string.permission_write_storage_rationale),
                        REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
                return;
            }
        }
        mSelectPictureDialog.dismiss();
        // One generated name serves both files: for name X, the camera writes saveDir/X.JPEG and
        // the crop later writes photoPath_cut/X.JPEG.
        String mTempPhotoName = PicFileUtils.getPicFileName("");
        // 图片保存的文件夹
        PicFileUtils.createSDCardDir(saveDir);
        PicFileUtils.createSDCardDir(WorkConstants.photoPath_cut);
        File mPhoto = new File(saveDir, mTempPhotoName + ".JPEG");
        File mPhotoCut = new File(WorkConstants.photoPath_cut, mTempPhotoName + ".JPEG");
        // This is built by string concatenation, so it names the same file as mPhoto only when
        // saveDir ends with a path separator.
        mTempPhotoPath = saveDir + mTempPhotoName + ".JPEG";
        CutsaveDir = Uri.fromFile(mPhotoCut);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24, file Uris cannot be passed to another app, so a FileProvider Uri is used.
        // Its authority must match the provider declared for this package, and the write grant
        // lets the camera app save into it.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            String authority = getContext().getPackageName() + ".fileProvider";
            Uri install1PpkUri = FileProvider.getUriForFile(getContext(), authority, mPhoto);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, install1PpkUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhoto));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private void pickFromGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.permission_read_storage_rationale),
                        REQUEST_STORAGE_READ_ACCESS_PERMISSION);
                return;
            }
        }
        mSelectPictureDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, GALLERY_REQUEST_CODE);
    }


    /**
     * Only RESULT_OK results are processed, except a crop failure, which arrives with resultCode
     * UCrop.RESULT_ERROR. A cancelled camera, gallery or crop does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case UCrop.RESULT_ERROR:
                    handleCropError(data);
                    break;
                case UCrop.REQUEST_CROP:
                    handleCropResult(data);
                    break;
                case CAMERA_REQUEST_CODE:
                    // The camera returns no data here; the photo is read back from the path given
                    // as EXTRA_OUTPUT.
                    startCropActivity(Uri.fromFile(new File(mTempPhotoPath)));
                    break;
                case GALLERY_REQUEST_CODE:
                    // A gallery pick skips takePhoto, so a new crop destination is made here. The
                    // picked content Uri then becomes the crop source.
                    String mTempPhotoName1 = PicFileUtils.getPicFileName("");
                    File mPhotoCut1 = new File(WorkConstants.photoPath_cut, mTempPhotoName1 + ".JPEG");
                    CutsaveDir = Uri.fromFile(mPhotoCut1);
                    startCropActivity(data.getData());
                    break;

            }
        } else if (resultCode == UCrop.RESULT_ERROR && requestCode == UCrop.REQUEST_CROP) {
            handleCropError(data);
        }
    }

    /**
     * The crop is fixed to a 1:1 ratio with at most 512 by 512 pixels, saved as JPEG at quality
     * 100 to CutsaveDir. Starting it with this fragment sends the result back to onActivityResult
     * under UCrop.REQUEST_CROP.
     */
    public void startCropActivity(Uri Path) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.color_main));
        options.setStatusBarColor(getResources().getColor(R.color.color_main));
        options.setHideBottomControls(true);
        // 设置图片压缩类型
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        UCrop.of(Path, CutsaveDir)
                .withAspectRatio(1, 1)
                .withMaxResultSize(512, 512)
                .withOptions(options)
                .start(getContext(), this);
    }

    private void handleCropResult(@NonNull Intent result) {
        // The temporary camera shot is no longer needed once the crop is written. For gallery
        // picks the path names no existing file, so nothing is deleted.
        deleteTempPhotoFile();
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null && mOnPictureSelectedListener != null) {
            Bitmap bitmap = null;
            try {
                // A decode failure is only logged and leaves bitmap null, yet the listener is
                // still called with the crop Uri.
                bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOnPictureSelectedListener.onPictureSelected(resultUri, bitmap);
        } else {
            // This toast is shown when UCrop returned no output or no listener is registered.
            Toast.makeText(getContext(), "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleCropError(@NonNull Intent result) {
        deleteTempPhotoFile();
        // A failure with no attached error gets the generic toast instead of the error's message.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(getContext(), cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(), "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 删除临时存储图片地址
     */

    private void deleteTempPhotoFile() {
        final File tempFile = new File(mTempPhotoPath);
        // The exists and isFile checks make this a no-op when the path is empty or already
        // deleted.
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }

    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // When the system wants a rationale, the request is sent only after the user accepts the
        // dialog. Cancel leaves the permission unrequested.
        if (shouldShowRequestPermissionRationale(permission)) {
            showAlertDialog(getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{permission}, requestCode);
                        }
                    }, getString(R.string.label_ok), null, getString(R.string.label_cancel));
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    /**
     * The negative listener may be null, in which case that button just closes the dialog.
     */
    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener onPostiveButtonClickListener,
                                   @NonNull String postiveText,
                                   @Nullable DialogInterface.OnClickListener onNegativeButtonClickListener,
                                   @NonNull String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(postiveText, onPostiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);
        builder.show();
    }

    ///////////////////////////////////
    //////////////Callback/////////////
    ///////////////////////////////////

    public interface OnPictureSelectedListener {
        /**
         * Receives the cropped file's Uri and its decoded bitmap, which is null when decoding
         * failed.
         */
        void onPictureSelected(Uri fullPhotoUri, Bitmap photoAsUri);
    }

    private OnPictureSelectedListener mOnPictureSelectedListener;

    public void setOnPictureSelectedListener(OnPictureSelectedListener listener) {
        this.mOnPictureSelectedListener = listener;
    }

    /**
     * 检查权限
     */
    private void setPromission() {
        // PermissionHelper checks camera, read and write storage together. It answers through
        // onDenyPermissions or onAllPermissonGranted on this fragment.
        PermissionHelper.getInstance()
                .init(this)
                .setmDenyPermissionCallback(this)
                .setmRequestCallback(this)
                .checkPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onDenyPermissions(List<String> deniedPermissions) {
        CommonDialog.showPermission(getActivity());
    }

    @Override
    public void onAllPermissonGranted(boolean isAllGranted) {
        // isAllGranted is not read: "1" (camera button) takes a photo, and any other value opens
        // the gallery.
        if (photoType.equals("1")) {
            takePhoto();
        } else {
            pickFromGallery();
        }
    }
}
