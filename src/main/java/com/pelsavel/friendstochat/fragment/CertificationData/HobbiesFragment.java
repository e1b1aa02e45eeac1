/*
 * Shows a form of collapsible hobby categories whose labels toggle selection flags held in shared
 * lists on app, then saves the checked keys and a short declaration to a server. initView resets
 * the flags, fills each LabelsView from its app list, records one dictionary code per category in
 * mlistValue, and wires the listeners. onLabelClick uses those codes to find the list a clicked
 * label belongs to, flips its flag and updates the category's count. On save, onClick gathers the
 * checked keys into comma-joined strings. UpLoadData posts them on a background thread, and
 * mHandler handles the result on the handler's thread, choosing the next screen from
 * app.IndexMissProgress.
 */
package com.pelsavel.friendstochat.fragment.CertificationData;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.CertificationActivity;
import com.pelsavel.friendstochat.activity.MainPageView;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.mode.UserDicDetail;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.MySharedPreferences;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.LabelsView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述 :兴趣爱好
 */

public class HobbiesFragment extends Fragment implements View.OnClickListener, LabelsView.OnLabelClickListener {
    /**
     * Inflated root, kept across view recreation so that onCreateView inflates and initializes
     * only once per fragment instance.
     */
    View view;
    Context mContext;
    TextView tvFragment;
    TextView tvToJump;
    TextView tvTextnum;
    TextView tvSport;
    ImageView ivSport;
    LinearLayout llSport;
    LabelsView labelViewSport;
    TextView tvMusic;
    ImageView ivMusic;
    LinearLayout llMusic;
    LabelsView labelViewMusic;
    TextView tvComic;
    ImageView ivComic;
    LinearLayout llComic;
    LabelsView labelViewComic;
    TextView tvMovie;
    ImageView ivMovie;
    LinearLayout llMovie;
    LabelsView labelViewMovie;
    TextView tvFood;
    ImageView ivFood;
    LinearLayout llFood;
    LabelsView labelViewFood;
    TextView tvGame;
    ImageView ivGame;
    LinearLayout llGame;
    LabelsView labelViewGame;
    TextView tvLife;
    ImageView ivLife;
    LinearLayout llLife;
    LabelsView labelViewLifestyle;
    TextView tvValues;
    ImageView ivValues;
    LinearLayout llValues;
    LabelsView labelViewValues;
    RelativeLayout saveData;
    View llView1;
    View llView2;
    View llView3;
    View llView4;
    View llView5;
    View llView6;
    View llView7;
    View llView8;
    View llView9;
    EditText editDeclaration;
    /**
     * Access token read from app in initView and passed with the save request in UpLoadData.
     */
    String accessTokens = "";
    TextView tvCharacter;
    ImageView ivCharacter;
    LinearLayout llCharacter;
    LabelsView labelViewCharacter;
    /**
     * One dictionary code per category, in order sports, music, comic, movies, delicious, games,
     * livestyle, senseofworth, then character at index 8; onLabelClick matches a clicked item's
     * code against these indexes to route the click.
     */
    List<String> mlistValue = new ArrayList<>();
    /**
     * Request code for the MainPageView launch; onActivityResult finishes the host only when a
     * RESULT_OK comes back with this code.
     */
    private final int toJumpTos = 1994;
    /**
     * Declaration text and the per-category strings below are filled in onClick on save as
     * comma-joined keys with a trailing comma, for example "3,5,", and trimmed in UpLoadData.
     */
    String Declaration = "";
    String sports = "";
    String music = "";
    //动漫
    String comic = "";
    //影视
    String movies = "";
    //美食
    String delicious = "";
    ///游戏
    String games = "";
    //生活方式
    String livestyle = "";
    //价值观
    String senseofworth = "";
    //性格
    String character = "";
    /**
     * Endpoint that UpLoadData posts the JSON body to.
     */
    private String SaceDetail = "http://203.0.113.10:8085/yd-app//rest/userDetail/saveDetail";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is null only on first creation, so the flags are reset and listeners attached
        // once; later calls reuse the same view and keep the current selections.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_hobbies, null);
            ButterKnife.bind(this, view);
            initView(view);
        }
        ButterKnife.bind(this, view);

        return view;
    }

    private void initView(View view) {
        // Context and token are captured here and used later by the handler's Toast and
        // FaceAuthActivity intent and by the upload thread.
        mContext = getContext();
        accessTokens = app.getToken();
        // Clears every selection flag in the shared app lists, so earlier selections in them do
        // not show up as already checked in this form.
        for (int i = 0; i < app.sports.size(); i++) {
            app.sports.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.music.size(); i++) {
            app.music.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.comic.size(); i++) {
            app.comic.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.movies.size(); i++) {
            app.movies.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.delicious.size(); i++) {
            app.delicious.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.games.size(); i++) {
            app.games.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.livestyle.size(); i++) {
            app.livestyle.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.senseofworth.size(); i++) {
            app.senseofworth.get(i).setIsCheck("0");
        }
        // Only one character list is used, picked by app.sex: boycharacter when it equals "0",
        // girlcharacter otherwise; onClick and onLabelClick make the same choice.
        if (app.sex.equals("0")) {
            for (int i = 0; i < app.boycharacter.size(); i++) {
                app.boycharacter.get(i).setIsCheck("0");
            }
        } else {
            for (int i = 0; i < app.girlcharacter.size(); i++) {
                app.girlcharacter.get(i).setIsCheck("0");
            }
        }
        // Only the beforeTextChanged and onTextChanged callbacks are empty; afterTextChanged keeps
        // the character counter current.
        editDeclaration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 25, for example 7 characters gives "7 / 25";
                // the counter itself does not stop longer input.
                tvTextnum.setText(s.length() + " / " + 25);
            }
        });
        // Takes each category's code from its first item, so every one of these lists must be
        // non-empty or get(0) throws IndexOutOfBoundsException; routing in onLabelClick also
        // relies on all items in a list sharing one code that differs between lists.
        mlistValue.add(app.sports.get(0).getDicCode());
        mlistValue.add(app.music.get(0).getDicCode());
        mlistValue.add(app.comic.get(0).getDicCode());
        mlistValue.add(app.movies.get(0).getDicCode());
        mlistValue.add(app.delicious.get(0).getDicCode());
        mlistValue.add(app.games.get(0).getDicCode());
        mlistValue.add(app.livestyle.get(0).getDicCode());
        mlistValue.add(app.senseofworth.get(0).getDicCode());

        // Each LabelsView is given the app list itself, so a label's position in onLabelClick is
        // also an index into that same list.
        labelViewSport.setLabels(app.sports, new LabelsView.LabelTextProvider<UserDicDetail>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                return data.getDicValue();
            }
        });
        labelViewMusic.setLabels(app.music, new LabelsView.LabelTextProvider<UserDicDetail>() {//音乐
            @Override
            public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                return data.getDicValue();
            }
        });
        labelViewComic.setLabels(app.comic, new LabelsView.LabelTextProvider<UserDicDetail>() {//动漫
            @Override
            public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                return data.getDicValue();
            }
        });
        labelViewMovie.setLabels(app.movies, new LabelsView.LabelTextProvider<UserDicDetail>() {//影视
            @Override
            public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                return data.getDicValue();
            }
        });
        labelViewFood.setLabels(app.delicious, new LabelsView.LabelTextProvider<UserDicDetail>() {//美食
            @Override
            public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                return data.getDicValue();
            }
        });
        labelViewGame.setLabels(app.games, new LabelsView.LabelTextProvider<UserDicDetail>() {//游戏
            @Override
            public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                return data.getDicValue();
            }
        });
        labelViewLifestyle.setLabels(app.livestyle, new LabelsView.LabelTextProvider<UserDicDetail>() {//生活方式
            @Override
            public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                return data.getDicValue();
            }
        });
        labelViewValues.setLabels(app.senseofworth, new LabelsView.LabelTextProvider<UserDicDetail>() {//价值观
            @Override
            public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                return data.getDicValue();
            }
        });
        // The character code is added last so that it lands at index 8 of mlistValue, after the
        // eight fixed categories.
        if (app.sex.equals("0")) {
            labelViewCharacter.setLabels(app.boycharacter, new LabelsView.LabelTextProvider<UserDicDetail>() {//性格
                @Override
                public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                    return data.getDicValue();
                }
            });
            mlistValue.add(app.boycharacter.get(0).getDicCode());

        } else {
            labelViewCharacter.setLabels(app.girlcharacter, new LabelsView.LabelTextProvider<UserDicDetail>() {//性格
                @Override
                public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                    return data.getDicValue();
                }
            });
            mlistValue.add(app.girlcharacter.get(0).getDicCode());

        }

        // Listeners are attached only after the labels and mlistValue are filled, so no click can
        // reach onLabelClick before routing codes exist.
        initEvent();
    }

    /**
     * Routes header clicks, the save button and the skip text to onClick, and every label click to
     * onLabelClick.
     */
    private void initEvent() {
        llSport.setOnClickListener(this);
        llMusic.setOnClickListener(this);
        llComic.setOnClickListener(this);
        llMovie.setOnClickListener(this);
        llFood.setOnClickListener(this);
        llGame.setOnClickListener(this);
        llLife.setOnClickListener(this);
        llValues.setOnClickListener(this);
        llCharacter.setOnClickListener(this);
        labelViewSport.setOnLabelClickListener(this);
        labelViewMusic.setOnLabelClickListener(this);
        labelViewComic.setOnLabelClickListener(this);
        labelViewMovie.setOnLabelClickListener(this);
        labelViewFood.setOnLabelClickListener(this);
        labelViewGame.setOnLabelClickListener(this);
        labelViewLifestyle.setOnLabelClickListener(this);
        labelViewValues.setOnLabelClickListener(this);
        labelViewCharacter.setOnLabelClickListener(this);
        saveData.setOnClickListener(this);
        tvToJump.setOnClickListener(this);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding when the view is destroyed; the cached view itself is
        // kept in the field.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Every click first hides the soft keyboard, so the declaration editor does not stay open
        // over the panels.
        Utils.hideSoftKeyboard(getActivity());
        switch (v.getId()) {
            case R.id.ll_sport://运动
                // Each header toggles its panel: a visible panel is hidden and gets the right
                // arrow, a hidden one is shown and gets the down arrow.
                if (llView1.getVisibility() == View.VISIBLE) {
                    llView1.setVisibility(View.GONE);
                    ivSport.setImageResource(R.mipmap.cert_icon_arrowright);
                } else {
                    llView1.setVisibility(View.VISIBLE);
                    ivSport.setImageResource(R.mipmap.cert_icon_arrowdown);
                }

                break;
            case R.id.ll_music://音乐
                if (llView2.getVisibility() == View.VISIBLE) {
                    llView2.setVisibility(View.GONE);
                    ivMusic.setImageResource(R.mipmap.cert_icon_arrowright);
                } else {
                    llView2.setVisibility(View.VISIBLE);
                    ivMusic.setImageResource(R.mipmap.cert_icon_arrowdown);
                }
                break;
            case R.id.ll_comic://动漫
                if (llView3.getVisibility() == View.VISIBLE) {
                    llView3.setVisibility(View.GONE);
                    ivComic.setImageResource(R.mipmap.cert_icon_arrowright);
                } else {
                    llView3.setVisibility(View.VISIBLE);
                    ivComic.setImageResource(R.mipmap.cert_icon_arrowdown);
                }
                break;
            case R.id.ll_movie://影视
                if (llView4.getVisibility() == View.VISIBLE) {
                    llView4.setVisibility(View.GONE);
                    ivMovie.setImageResource(R.mipmap.cert_icon_arrowright);
                } else {
                    llView4.setVisibility(View.VISIBLE);
                    ivMovie.setImageResource(R.mipmap.cert_icon_arrowdown);
                }
                break;
            case R.id.ll_food://美食
                if (llView5.getVisibility() == View.VISIBLE) {
                    llView5.setVisibility(View.GONE);
                    ivFood.setImageResource(R.mipmap.cert_icon_arrowright);
                } else {
                    llView5.setVisibility(View.VISIBLE);
                    ivFood.setImageResource(R.mipmap.cert_icon_arrowdown);
                }
                break;
            case R.id.ll_game://游戏
                if (llView6.getVisibility() == View.VISIBLE) {
                    llView6.setVisibility(View.GONE);
                    ivGame.setImageResource(R.mipmap.cert_icon_arrowright);
                } else {
                    llView6.setVisibility(View.VISIBLE);
                    ivGame.setImageResource(R.mipmap.cert_icon_arrowdown);
                }
                break;
            case R.id.ll_life://生活方式
                if (llView7.getVisibility() == View.VISIBLE) {
                    llView7.setVisibility(View.GONE);
                    ivLife.setImageResource(R.mipmap.cert_icon_arrowright);
                } else {
                    llView7.setVisibility(View.VISIBLE);
                    ivLife.setImageResource(R.mipmap.cert_icon_arrowdown);
                }
                break;
            case R.id.ll_values://价值观
                if (llView8.getVisibility() == View.VISIBLE) {
                    llView8.setVisibility(View.GONE);
                    ivValues.setImageResource(R.mipmap.cert_icon_arrowright);
                } else {
                    llView8.setVisibility(View.VISIBLE);
                    ivValues.setImageResource(R.mipmap.cert_icon_arrowdown);
                }
                break;
            case R.id.ll_character://性格
                if (llView9.getVisibility() == View.VISIBLE) {
                    llView9.setVisibility(View.GONE);
                    ivCharacter.setImageResource(R.mipmap.cert_icon_arrowright);
                } else {
                    llView9.setVisibility(View.VISIBLE);
                    ivCharacter.setImageResource(R.mipmap.cert_icon_arrowdown);
                }
                break;
            case R.id.save_data://保存数据
                // Reads the declaration as typed at save time; no length check is made here.
                Declaration = editDeclaration.getText().toString();
                // Resets all category strings before rebuilding them, so saving twice does not
                // append the same keys twice.
                sports = "";
                music = "";
                comic = "";
                movies = "";
                delicious = "";
                games = "";
                livestyle = "";
                senseofworth = "";
                character = "";
//运动,音乐,动漫,影视,美食,游戏,生活方式,价值观,性格
                for (int i = 0; i < app.sports.size(); i++) {
                    if (app.sports.get(i).getIsCheck().equals("1")) {
                        sports = sports + app.sports.get(i).getDicKey() + ",";
                    }
                }
//音乐
                for (int i = 0; i < app.music.size(); i++) {
                    if (app.music.get(i).getIsCheck().equals("1")) {
                        music = music + app.music.get(i).getDicKey() + ",";
                    }
                }
                //动漫
                for (int i = 0; i < app.comic.size(); i++) {
                    if (app.comic.get(i).getIsCheck().equals("1")) {
                        comic = comic + app.comic.get(i).getDicKey() + ",";
                    }
                }
                //影视
                for (int i = 0; i < app.movies.size(); i++) {
                    if (app.movies.get(i).getIsCheck().equals("1")) {
                        movies = movies + app.movies.get(i).getDicKey() + ",";
                    }
                }
                //美食
                for (int i = 0; i < app.delicious.size(); i++) {
                    if (app.delicious.get(i).getIsCheck().equals("1")) {
                        delicious = delicious + app.delicious.get(i).getDicKey() + ",";
                    }
                }
                //游戏
                for (int i = 0; i < app.games.size(); i++) {
                    if (app.games.get(i).getIsCheck().equals("1")) {
                        games = games + app.games.get(i).getDicKey() + ",";
                    }
                }
                //生活方式
                for (int i = 0; i < app.livestyle.size(); i++) {
                    if (app.livestyle.get(i).getIsCheck().equals("1")) {
                        livestyle = livestyle + app.livestyle.get(i).getDicKey() + ",";
                    }
                }
                //价值观
                for (int i = 0; i < app.senseofworth.size(); i++) {
                    if (app.senseofworth.get(i).getIsCheck().equals("1")) {
                        senseofworth = senseofworth + app.senseofworth.get(i).getDicKey() + ",";
                    }
                }
                //性格
                if (app.sex.equals("0")) {
                    for (int i = 0; i < app.boycharacter.size(); i++) {
                        if (app.boycharacter.get(i).getIsCheck().equals("1")) {
                            character = character + app.boycharacter.get(i).getDicKey() + ",";
                        }
                    }
                } else {
                    for (int i = 0; i < app.girlcharacter.size(); i++) {
                        if (app.girlcharacter.get(i).getIsCheck().equals("1")) {
                            character = character + app.girlcharacter.get(i).getDicKey() + ",";
                        }
                    }
                }

                // UpLoadData reads the strings built above, so it must run after they are rebuilt.
                UpLoadData();
                break;
            case R.id.tv_toJump:
                // Chooses between closing the host now and opening MainPageView first, based on a
                // stored preference.
                String isToJump = MySharedPreferences.getPreferencesData(getActivity(), "isToJump");
                // Any stored value other than null, empty or "0" closes the host activity
                // directly.
                if (isToJump != null && !isToJump.equals("") && !isToJump.equals("0")) {
                    getActivity().finish();
                } else {
                    // Otherwise MainPageView opens for a result; onActivityResult closes the host
                    // once it returns RESULT_OK.
                    startActivityForResult(new Intent(getActivity(), MainPageView.class), toJumpTos);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for toJumpTos finishes the host; other results and request codes leave
        // it open.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case toJumpTos:
                        getActivity().finish();
                        break;
                }

        }
    }

    @Override
    public void onLabelClick(TextView label, Object data, int position) {
        // The data object is the UserDicDetail supplied to setLabels, so the cast holds for labels
        // from these lists.
        UserDicDetail med = ((UserDicDetail) data);
        // Finds the category by comparing the item's code with the codes stored in mlistValue in
        // initView; the first match wins, and position is then used as an index into that
        // category's list.
        if (med.getDicCode().equals(mlistValue.get(0))) {
            // Flips the flag between "0" and "1"; any value other than "0" counts as checked and
            // becomes "0".
            if (app.sports.get(position).getIsCheck().equals("0")) {
                app.sports.get(position).setIsCheck("1");
            } else {
                app.sports.get(position).setIsCheck("0");
            }
            // Recounts all checked items rather than adjusting a running total, so the header
            // always matches the list; for example two checked sports show "运动(已选2)".
            int number = 0;
            for (int i = 0; i < app.sports.size(); i++) {
                if (app.sports.get(i).getIsCheck().equals("1")) {
                    number = number + 1;
                }
            }
            tvSport.setText("运动(已选" + number + ")");
        } else if (med.getDicCode().equals(mlistValue.get(1))) {
            if (app.music.get(position).getIsCheck().equals("0")) {
                app.music.get(position).setIsCheck("1");
            } else {
                app.music.get(position).setIsCheck("0");
            }
            int number = 0;
            for (int i = 0; i < app.music.size(); i++) {
                if (app.music.get(i).getIsCheck().equals("1")) {
                    number = number + 1;
                }
            }
            tvMusic.setText("音乐(已选" + number + ")");
        } else if (med.getDicCode().equals(mlistValue.get(2))) {
            if (app.comic.get(position).getIsCheck().equals("0")) {
                app.comic.get(position).setIsCheck("1");
            } else {
                app.comic.get(position).setIsCheck("0");
            }
            int number = 0;
            for (int i = 0; i < app.comic.size(); i++) {
                if (app.comic.get(i).getIsCheck().equals("1")) {
                    number = number + 1;
                }
            }
            tvComic.setText("动漫(已选" + number + ")");
        } else if (med.getDicCode().equals(mlistValue.get(3))) {
            if (app.movies.get(position).getIsCheck().equals("0")) {
                app.movies.get(position).setIsCheck("1");
            } else {
                app.movies.get(position).setIsCheck("0");
            }
            int number = 0;
            for (int i = 0; i < app.movies.size(); i++) {
                if (app.movies.get(i).getIsCheck().equals("1")) {
                    number = number + 1;
                }
            }
            tvMovie.setText("影视(已选" + number + ")");
        } else if (med.getDicCode().equals(mlistValue.get(4))) {
            if (app.delicious.get(position).getIsCheck().equals("0")) {
                app.delicious.get(position).setIsCheck("1");
            } else {
                app.delicious.get(position).setIsCheck("0");
            }
            int number = 0;
            for (int i = 0; i < app.delicious.size(); i++) {
                if (app.delicious.get(i).getIsCheck().equals("1")) {
                    number = number + 1;
                }
            }
            tvFood.setText("美食(已选" + number + ")");
        } else if (med.getDicCode().equals(mlistValue.get(5))) {
            if (app.games.get(position).getIsCheck().equals("0")) {
                app.games.get(position).setIsCheck("1");
            } else {
                app.games.get(position).setIsCheck("0");
            }
            int number = 0;
            for (int i = 0; i < app.games.size(); i++) {
                if (app.games.get(i).getIsCheck().equals("1")) {
                    number = number + 1;
                }
            }
            tvGame.setText("游戏(已选" + number + ")");
        } else if (med.getDicCode().equals(mlistValue.get(6))) {
            if (app.livestyle.get(position).getIsCheck().equals("0")) {
                app.livestyle.get(position).setIsCheck("1");
            } else {
                app.livestyle.get(position).setIsCheck("0");
            }
            int number = 0;
            for (int i = 0; i < app.livestyle.size(); i++) {
                if (app.livestyle.get(i).getIsCheck().equals("1")) {
                    number = number + 1;
                }
            }
            tvLife.setText("生活方式(已选" + number + ")");
        } else if (med.getDicCode().equals(mlistValue.get(7))) {
            if (app.senseofworth.get(position).getIsCheck().equals("0")) {
                app.senseofworth.get(position).setIsCheck("1");
            } else {
                app.senseofworth.get(position).setIsCheck("0");
            }
            int number = 0;
            for (int i = 0; i < app.senseofworth.size(); i++) {
                if (app.senseofworth.get(i).getIsCheck().equals("1")) {
                    number = number + 1;
                }
            }
            tvValues.setText("价值观(已选" + number + ")");
        } else if (med.getDicCode().equals(mlistValue.get(8))) {
            // The count is declared before the branch because both character lists feed the one
            // header below.
            int number = 0;
            // Uses the same app.sex choice as initView, so position indexes the list that was
            // shown.
            if (app.sex.equals("0")) {
                if (app.boycharacter.get(position).getIsCheck().equals("0")) {
                    app.boycharacter.get(position).setIsCheck("1");
                } else {
                    app.boycharacter.get(position).setIsCheck("0");
                }

                for (int i = 0; i < app.boycharacter.size(); i++) {
                    if (app.boycharacter.get(i).getIsCheck().equals("1")) {
                        number = number + 1;
                    }
                }

            } else {
                if (app.girlcharacter.get(position).getIsCheck().equals("0")) {
                    app.girlcharacter.get(position).setIsCheck("1");
                } else {
                    app.girlcharacter.get(position).setIsCheck("0");
                }
                for (int i = 0; i < app.girlcharacter.size(); i++) {
                    if (app.girlcharacter.get(i).getIsCheck().equals("1")) {
                        number = number + 1;
                    }
                }
            }

            tvCharacter.setText("性格(已选" + number + ")");
        } else {
            // An item whose code matches none of the nine stored codes changes no flag and is only
            // logged.
            Log.e("TAG", "-------------------------------------点击项:" + med.getDicValue() + "------------------" + position);
        }
    }

    /**
     * Message codes sent by the upload thread to mHandler, 0 for a saved response and 1 for any
     * failure.
     */
    public static final int Get_DataSussces = 0;    //获取到最新
    public static final int Get_DataFailed = 1;    //获取数据失败

    /**
     * JSON body built by UpLoadData and read by its worker thread.
     */
    String param;
    //数据加载Model
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the handler's thread, where touching the fragment and its dialog is allowed.
            switch (msg.what) {
                case Get_DataSussces:
                    // When the fragment is detached the navigation is skipped, but the switch is
                    // left and the dialog is still stopped below.
                    if (getActivity() == null) {
                        break;
                    }
                    // Scans app.IndexMissProgress in order and acts on the first entry that is
                    // "6", "7" or "8"; if none match, the host is finished at the last index, and
                    // an empty list leads to no navigation.
                    for (int i = 0; i < app.IndexMissProgress.size(); i++) {
                        // Entries "6" or "7" ask the host to change fragment, which requires the
                        // host activity to be CertificationActivity or the cast fails.
                        if (app.IndexMissProgress.get(i).equals("6")||app.IndexMissProgress.get(i).equals("7")) {
                            ((CertificationActivity) getActivity()).ChangeFragment();
                            break;
                        }else if (app.IndexMissProgress.get(i).equals("8")){
                            startActivity(new Intent(mContext, FaceAuthActivity.class));//人脸识别
                            getActivity().finish();
                            break;
                        }
                        else  if (i==app.IndexMissProgress.size() - 1) {
                            getActivity().finish();
                        }
                    }
                    break;
                case Get_DataFailed:
                    // Shows the message last set by the upload thread; it starts as "数据错误" and the
                    // thread replaces it before sending a failure.
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
            }
            // Runs for both outcomes, so the dialog opened in UpLoadData is closed however the
            // save ends.
            stopProgressDialog();
        }
    };
    /**
     * Error text shown by the failure branch of mHandler; written by the worker thread before it
     * sends Get_DataFailed.
     */
    String TipError = "数据错误";

    /**
     * Opens the progress dialog, builds the request map from the strings made in onClick, and
     * posts it on a new thread; the outcome returns only through mHandler.
     */
    public void UpLoadData() {
        startProgressDialog(getActivity());
        Map<String, String> map = new HashMap<>();
//运动id
        String r1 = "";
        // Drops the trailing comma left by onClick, for example "3,5," becomes "3,5"; an empty
        // string is sent as empty.
        if (sports.length() > 0) {
            r1 = sports.substring(0, sports.length() - 1);
        } else {
            r1 = "";
        }
        map.put("sports", r1);
        //音乐
        String r2 = "";
        if (music.length() > 0) {
            r2 = music.substring(0, music.length() - 1);
        } else {
            r2 = "";
        }
        map.put("music", r2);
        //漫画
        String r3 = "";
        if (comic.length() > 0) {
            r3 = comic.substring(0, comic.length() - 1);
        } else {
            r3 = "";
        }
        map.put("comic", r3);
        //影视
        String r4 = "";
        if (movies.length() > 0) {
            r4 = movies.substring(0, movies.length() - 1);
        } else {
            r4 = "";
        }
        map.put("movies", r4);
        //美食
        String r5 = "";
        if (delicious.length() > 0) {
            r5 = delicious.substring(0, delicious.length() - 1);
        } else {
            r5 = "";
        }
        map.put("delicious", r5);
        //游戏
        String r6 = "";
        if (games.length() > 0) {
            r6 = games.substring(0, games.length() - 1);
        } else {
            r6 = "";
        }
        map.put("games", r6);
        //生活方式
        String r7 = "";
        if (livestyle.length() > 0) {
            r7 = livestyle.substring(0, livestyle.length() - 1);
        } else {
            r7 = "";
        }
        map.put("livestyle", r7);
        //价值观
        String r8 = "";
        if (senseofworth.length() > 0) {
            r8 = senseofworth.substring(0, senseofworth.length() - 1);
        } else {
            r8 = "";
        }
        map.put("senseofworth", r8);
        //性格
        String r9 = "";
        if (character.length() > 0) {
            r9 = character.substring(0, character.length() - 1);
        } else {
            r9 = "";
        }
        // The character selections are sent under the key "trait".
        map.put("trait", r9);
        //自我宣言
        map.put("declaration", Declaration);
        // Fixed values for progress and submit are sent with each save.
        map.put("progress", "5");
        map.put("submit", "0");
        // Serialized into the field before the thread starts, so the thread posts this exact body.
        param = JSON.toJSONString(map);
        new Thread() {
            @Override
            public void run() {
                try {
                    // The network call runs off the main thread; the token read in initView is
                    // passed with it.
                    String jsonResponse = OKHTTPUtitls.post(SaceDetail, param, accessTokens);
                    JSONObject jsonDatas = JSONObject.parseObject(jsonResponse);
                    // Success means the response has a status field whose text is "0"; any other
                    // status goes to the failure branch.
                    if (jsonDatas.containsKey("status") && jsonDatas.get("status").toString().equals("0")) {
                        // The response's data object replaces the shared user info before the
                        // success message is sent, so the handler's code runs after the update.
                        app.mUserInfo = JSONObject.parseObject(jsonDatas.getJSONObject("data").toJSONString(), UserInfo.class);
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
                        // The failure text is set before the message is sent, so the handler shows
                        // this text.
                        TipError = "数据保存失败";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including a failed request, unparsable JSON or missing data,
                    // is reported the same way as a rejected save.
                    TipError = "数据保存失败";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                }


            }
        }.start();
    }

    /**
     * Created lazily by startProgressDialog and reset to null by stopProgressDialog.
     */
    CustomProgressDialog progressDialog;

    /**
     * Reuses an existing dialog if one exists; otherwise it builds one for the given context.
     */
    public void startProgressDialog(Context mContext) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }

        // Shown each time this runs, including when an earlier dialog is still showing.
        progressDialog.show();
    }

    /**
     * 停止加载数据动画
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()) + "");
        // Dismisses only a dialog that is showing; a dialog that exists but is hidden is kept.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Clearing the field makes the next startProgressDialog build a fresh dialog with its
            // current context.
            progressDialog = null;
        }
    }
}
