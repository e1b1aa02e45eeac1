/*
 * Loads the province, city and area tables from the asset province.json into static lists on app,
 * and reads emoji rows from an Excel sheet in assets. initJsonData starts a thread that reads the
 * file through GetJsonDataUtil, parses it with parseData, builds parallel per-province city and
 * area lists, and then derives second versions of each list without their first entry. The handler
 * only logs success or failure, so the lists are not ready when initJsonData returns. ReadExcel
 * runs on the calling thread.
 */
package com.pelsavel.friendstochat.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.EmojiImageEntity;
import com.pelsavel.friendstochat.mode.ProvincesDetail;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import org.json.JSONArray;

public class DataUtils {
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    static Thread thread;
    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this class,
     * so messages posted from the loader thread are handled and logged there; MSG_LOAD_DATA has no
     * action.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:

                    break;

                case MSG_LOAD_SUCCESS:
                    Log.e("TAG", "----------------解析成功");

                    break;

                case MSG_LOAD_FAILED:
                    Log.e("TAG", "----------------解析失败");
                    break;
            }
        }
    };
    Context mContext;
    //读取城区联动json
    public static void initJsonData(final Context mContext) {//解析数据

        thread = new Thread(new Runnable() {
            @Override
            public void run() {

                String JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");//获取assets目录下的json文件数据

                // Never null: a parse failure yields the entries converted before it, possibly
                // none.
                List<ProvincesDetail> jsonBean = parseData(JsonData);//用Gson 转成实体

                app.ProvincesItems = jsonBean;
                /**
                 * 添加城市数据
                 */

                for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
                    // Index i here matches province i, so CityItems[i] lists the city names of
                    // province i and options3Items[i][c] lists the areas of city c in that
                    // province.
                    ArrayList<String> CityList_ItemS = new ArrayList<>();//该省的城市列表（第二级）
                    ArrayList<ArrayList<String>> Province_AreaList_Items = new ArrayList<>();//该省的所有地区列表（第三极）

                    for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                        String CityName = jsonBean.get(i).getCityList().get(c).getName();
                        CityList_ItemS.add(CityName);//添加城市
                        ArrayList<String> City_AreaList_ItemS = new ArrayList<>();//该城市的所有地区列表
                        City_AreaList_ItemS.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                        Province_AreaList_Items.add(City_AreaList_ItemS);//添加该省所有地区数据
                    }
                    /**
                     * 添加城市数据
                     */
                    app.CityItems.add(CityList_ItemS);

                    /**
                     * 添加地区数据
                     */
                    app.options3Items.add(Province_AreaList_Items);

                }
                // 去掉第一项后的省、市、区列表
                app.ProvincesItems2 = app.ProvincesItems.subList(1, app.ProvincesItems.size());
                // ProvincesItems2 is a view backed by ProvincesItems, while these two lists
                // receive the elements added into them. Each source needs at least one entry: with
                // an empty parse, subList(1, 0) throws on this thread and the success message is
                // never sent.
                app.CityItems2.addAll(app.CityItems.subList(1, app.CityItems.size()));
                app.options3Items2.addAll(app.options3Items.subList(1, app.options3Items.size()));
                mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

            }
        });
        thread.start();


    }

    /**
     * Converts each array element with Gson separately; any exception, including a non-object
     * element whose null optJSONObject result fails on toString, prints the trace, posts
     * MSG_LOAD_FAILED and returns what was converted so far.
     */
    public static List<ProvincesDetail> parseData(String result) {//Gson 解析
        List<ProvincesDetail> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvincesDetail entity = gson.fromJson(data.optJSONObject(i).toString(), ProvincesDetail.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
    /**
     * 从assets目录中读取资源文件
     *
     * @param fileName asset目录下的资源文件名
     */
    public static List<EmojiImageEntity> ReadExcel(Context context, String fileName) {
        InputStream is = null;
        Workbook rwb = null;
        List<EmojiImageEntity> list = new ArrayList<>();
        try {
            is = context.getResources().getAssets().open(fileName);//打开assets中的文件流
            rwb = Workbook.getWorkbook(is);
            Sheet st = rwb.getSheet(0);
            int rows = st.getRows();//获取行数
            // Starts at 1 to skip the header row; columns 0 to 3 hold index, text, picture name
            // and thumbnail, and ids records the sheet row number.
            for (int i = 1; i < rows; i++) {
                EmojiImageEntity entity = new EmojiImageEntity();
                entity.setIndexs(st.getCell(0, i).getContents());
                entity.setTextPic(st.getCell(1, i).getContents());
                entity.setPicName(st.getCell(2, i).getContents());
                entity.setThumb(st.getCell(3, i).getContents());
                // The local file is the picture-name column plus ".png" under emojiPath_Temp, so a
                // name "smile" maps to emojiPath_Temp + "smile.png".
                entity.setMlocalPath(WorkConstants.emojiPath_Temp + st.getCell(2, i).getContents() + ".png");
                entity.setIds(i);
                list.add(entity);
            }

            rwb.close();
            is.close();
        } catch (BiffException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException s) {
            s.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On a caught BIFF, index or IO failure the rows read so far are returned, possibly none;
        // other exceptions propagate to the caller.
        return list;
    }

}
