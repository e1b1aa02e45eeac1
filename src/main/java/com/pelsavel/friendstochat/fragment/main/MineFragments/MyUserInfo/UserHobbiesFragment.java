/*
 * Lets the user pick hobby and personality tags in nine categories, write a short declaration, and
 * save them to a server. On creation it reads the user's stored comma-separated keys from
 * app.mUserInfo and marks each matching entry in the shared app dictionary lists with isCheck "1",
 * and every other entry with "0". Each list is then shown in a LabelsView whose checked state
 * reads those same flags. Label taps flip a flag in the shared list and recount that category's
 * header. The save button joins the checked keys of every list and hands them to a background
 * thread, which posts JSON and reports back through mHandler.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.MyUserInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.MainPageView;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.UserDicDetail;
import com.pelsavel.friendstochat.tools.MySharedPreferences;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.LabelsView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes user input through two entry points: onClick handles the category header rows, the save
 * button and the jump view, and onLabelClick handles taps on individual tags.
 */
public class UserHobbiesFragment extends Fragment implements View.OnClickListener, LabelsView.OnLabelClickListener {
    @Bind(R.id.edit_declaration)
    EditText editDeclaration;
    @Bind(R.id.tv_textnum)
    TextView tvTextnum;
    /**
     * Each category uses the same five views: a header title that shows the selected count, an
     * arrow icon, the clickable header row, the LabelsView of tags, and the container that onClick
     * collapses or expands.
     */
    @Bind(R.id.tv_sport)
    TextView tvSport;
    @Bind(R.id.iv_sport)
    ImageView ivSport;
    @Bind(R.id.ll_sport)
    LinearLayout llSport;
    @Bind(R.id.label_view_sport)
    LabelsView labelViewSport;
    /**
     * Container that the sport header toggles; llView2 through llView9 belong to music, comic,
     * movie, food, game, lifestyle, values and character, in that order.
     */
    @Bind(R.id.ll_view1)
    LinearLayout llView1;
    @Bind(R.id.tv_music)
    TextView tvMusic;
    @Bind(R.id.iv_music)
    ImageView ivMusic;
    @Bind(R.id.ll_music)
    LinearLayout llMusic;
    @Bind(R.id.label_view_music)
    LabelsView labelViewMusic;
    @Bind(R.id.ll_view2)
    LinearLayout llView2;
    @Bind(R.id.tv_comic)
    TextView tvComic;
    @Bind(R.id.iv_comic)
    ImageView ivComic;
    @Bind(R.id.ll_comic)
    LinearLayout llComic;
    @Bind(R.id.label_view_comic)
    LabelsView labelViewComic;
    @Bind(R.id.ll_view3)
    LinearLayout llView3;
    @Bind(R.id.tv_movie)
    TextView tvMovie;
    @Bind(R.id.iv_movie)
    ImageView ivMovie;
    @Bind(R.id.ll_movie)
    LinearLayout llMovie;
    @Bind(R.id.label_view_movie)
    LabelsView labelViewMovie;
    @Bind(R.id.ll_view4)
    LinearLayout llView4;
    @Bind(R.id.tv_food)
    TextView tvFood;
    @Bind(R.id.iv_food)
    ImageView ivFood;
    @Bind(R.id.ll_food)
    LinearLayout llFood;
    @Bind(R.id.label_view_food)
    LabelsView labelViewFood;
    @Bind(R.id.ll_view5)
    LinearLayout llView5;
    @Bind(R.id.tv_game)
    TextView tvGame;
    @Bind(R.id.iv_game)
    ImageView ivGame;
    @Bind(R.id.ll_game)
    LinearLayout llGame;
    @Bind(R.id.label_view_game)
    LabelsView labelViewGame;
    @Bind(R.id.ll_view6)
    LinearLayout llView6;
    @Bind(R.id.tv_life)
    TextView tvLife;
    @Bind(R.id.iv_life)
    ImageView ivLife;
    @Bind(R.id.ll_life)
    LinearLayout llLife;
    @Bind(R.id.label_view_lifestyle)
    LabelsView labelViewLifestyle;
    @Bind(R.id.ll_view7)
    LinearLayout llView7;
    @Bind(R.id.tv_values)
    TextView tvValues;
    @Bind(R.id.iv_values)
    ImageView ivValues;
    @Bind(R.id.ll_values)
    LinearLayout llValues;
    @Bind(R.id.label_view_values)
    LabelsView labelViewValues;
    @Bind(R.id.ll_view8)
    LinearLayout llView8;
    @Bind(R.id.tv_character)
    TextView tvCharacter;
    @Bind(R.id.iv_character)
    ImageView ivCharacter;
    @Bind(R.id.ll_character)
    LinearLayout llCharacter;
    @Bind(R.id.label_view_character)
    LabelsView labelViewCharacter;
    @Bind(R.id.ll_view9)
    LinearLayout llView9;


    /**
     * Triggers the save path in onClick, which gathers all flags and calls UpLoadData.
     */
    @Bind(R.id.btn_save)
    Button btnSave;


    /**
     * Root view kept across onCreateView calls, so the layout is inflated and initialised only
     * once per fragment instance; later calls reuse this view.
     */
    View view;


    Context mContext;
    /**
     * Access token read from app in initView and sent with every save request.
     */
    String accessTokens;
    /**
     * Dictionary codes of the first entry of each category, in the order initView adds them:
     * indexes 0 to 7 are sport, music, comic, movie, food, game, lifestyle and values, and index 8
     * is the character list chosen by app.sex. onLabelClick relies on this order to map a tapped
     * label back to its list.
     */
    List<String> mlistValue=new ArrayList<>();

    /**
     * Request code used when starting MainPageView; onActivityResult finishes the host only when a
     * result arrives with this code.
     */
    private final int toJumpTos=1994;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates and sets up; initView and initEvent run after binding
        // because they read the bound view fields.
        if (view==null){
            view=inflater.inflate(R.layout.fragment_work_hobbies, null);
            ButterKnife.bind(this, view);
            initView();
            initEvent();
        }

        // onDestroyView unbinds, so a cached view that is returned again needs its fields rebound
        // before any handler touches them.
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Caches the context and token, binds the fields, then does the real setup in initView(View).
     */
    private void initView() {
        mContext = this.getContext();
        accessTokens = app.getToken();
        ButterKnife.bind(this, view);
        initView(view);
    }


    /**
     * Needs app.mUserInfo, the nine dictionary lists and app.sex to be loaded first. Each category
     * list is read with get(0) further down, so an empty list throws IndexOutOfBoundsException,
     * and a null interest string from mUserInfo would fail at split.
     */
    private void initView(View views) {

        mContext=this.getContext();
        accessTokens= app.getToken();


        //设置运动需要动态显示
        int index=0;
        // Marks each sport entry as checked when its key appears in the user's saved sports
        // string. For example, saved "3,7" against keys 1, 3 and 7 sets the flags to 0, 1, 1 and
        // leaves index at 2. Matching uses exact string equality, so a key with surrounding spaces
        // would not match.
        for (int i = 0; i <  app.sports.size(); i++) {

            //设置是否选中
            boolean sIsCheck=true;
            //判断userinfo里面的sports是否包含当前显示值
            String cSports[]= app.mUserInfo.getSports().split(",");
            //判断当前值是否存在于 用户填写值之中
            for (int j=0;j<cSports.length;j++){
                if ( app.sports.get(i).getDicKey().equals(cSports[j])){
                    // sIsCheck starts true, meaning "not found"; a match clears it and ends the
                    // inner search early.
                    sIsCheck=false;
                    break;
                }
            }

            if (sIsCheck) {
                app.sports.get(i).setIsCheck("0");
            } else {
                index++;
                app.sports.get(i).setIsCheck("1");
            }

        }

        // With the example above, the header reads 运动(已选2).
        tvSport.setText("运动(已选" + index + ")");

        //设置音乐需要动态显示
        int musicIndex = 0;
        // Music uses the same marking and counting against the user's music string; the comic,
        // movie, food, game, lifestyle and values blocks below repeat this for their own lists and
        // strings.
        for (int i = 0; i <  app.music.size(); i++) {
            boolean mIsCheck=true;
            String mMusic[]= app.mUserInfo.getMusic().split(",");
            for (int j=0;j<mMusic.length;j++){
                if( app.music.get(i).getDicKey().equals(mMusic[j])){
                    mIsCheck=false;
                    break;
                }
            }
            if (mIsCheck) {
                    app.music.get(i).setIsCheck("0");
            } else {
                musicIndex++;
                app.music.get(i).setIsCheck("1");
            }
        }

        tvMusic.setText("音乐(已选" + musicIndex + ")");

        //动漫需要动态显示
        int comicIndex = 0;
        for (int i = 0; i <  app.comic.size(); i++) {
            boolean cIsCheck=true;
            String cComic[]= app.mUserInfo.getComic().split(",");
            for (int j=0;j<cComic.length;j++){
                if( app.comic.get(i).getDicKey().equals(cComic[j])){
                    cIsCheck=false;
                    break;
                }
            }
            if (cIsCheck) {
                app.comic.get(i).setIsCheck("0");
            } else {
                comicIndex++;
                app.comic.get(i).setIsCheck("1");
            }
        }

        tvComic.setText("动漫(已选" + comicIndex + ")");

        //影视需要动态显示
        int movieIndex = 0;
        for (int i = 0; i <  app.movies.size(); i++) {
            boolean moIsCheck=true;
            String moMovies[]= app.mUserInfo.getMovies().split(",");
            for (int j=0;j<moMovies.length;j++){
                if( app.movies.get(i).getDicKey().equals(moMovies[j])){
                    moIsCheck=false;
                    break;
                }
            }
            if (moIsCheck) {
                app.movies.get(i).setIsCheck("0");
            } else {
                movieIndex++;
                app.movies.get(i).setIsCheck("1");
            }
        }

        tvMovie.setText("影视(已选" + movieIndex + ")");

        //美食需要动态显示
        int foodIndex = 0;
        for (int i = 0; i <  app.delicious.size(); i++) {
            boolean dIsCheck=true;
            String dDelicious[]= app.mUserInfo.getDelicious().split(",");
            for (int j=0;j<dDelicious.length;j++){
                if( app.delicious.get(i).getDicKey().equals(dDelicious[j])){
                    dIsCheck=false;
                    break;
                }
            }
            if (dIsCheck) {
                app.delicious.get(i).setIsCheck("0");
            } else {
                foodIndex++;
                app.delicious.get(i).setIsCheck("1");
            }
        }

        tvFood.setText("美食(已选" + foodIndex + ")");

        //游戏需要动态显示
        int gameIndex = 0;
        for (int i = 0; i <  app.games.size(); i++) {
            boolean gmIsCheck=true;
            String gmGames[]= app.mUserInfo.getGames().split(",");
            for (int j=0;j<gmGames.length;j++){
                if( app.games.get(i).getDicKey().equals(gmGames[j])){
                    gmIsCheck=false;
                    break;
                }
            }
            if (gmIsCheck) {
                app.games.get(i).setIsCheck("0");
            } else {
                gameIndex++;
                app.games.get(i).setIsCheck("1");
            }
        }

        tvGame.setText("游戏(已选" + gameIndex + ")");

        //生活方式需要动态显示
        int livesIndex = 0;
        for (int i = 0; i <  app.livestyle.size(); i++) {
            boolean lsIsCheck=true;
            String lsLivestyle[]= app.mUserInfo.getLivestyle().split(",");
            for (int j=0;j<lsLivestyle.length;j++){
                if( app.livestyle.get(i).getDicKey().equals(lsLivestyle[j])){
                    lsIsCheck=false;
                    break;
                }
            }
            if (lsIsCheck) {
                app.livestyle.get(i).setIsCheck("0");
            } else {
                livesIndex++;
                app.livestyle.get(i).setIsCheck("1");
            }
        }

        tvLife.setText("生活方式(已选" + livesIndex + ")");

        //价值观需要动态显示
        int senseofworthIndex = 0;
        for (int i = 0; i <  app.senseofworth.size(); i++) {
            boolean sfIsCheck=true;
            String sfSenseofworth[]= app.mUserInfo.getSenseofworth().split(",");
            for (int j=0;j<sfSenseofworth.length;j++){
                if( app.senseofworth.get(i).getDicKey().equals(sfSenseofworth[j])){
                    sfIsCheck=false;
                    break;
                }
            }
            if (sfIsCheck) {
                app.senseofworth.get(i).setIsCheck("0");
            } else {
                senseofworthIndex++;
                app.senseofworth.get(i).setIsCheck("1");
            }
        }

        tvValues.setText("价值观(已选" + senseofworthIndex + ")");


        //性格需要动态显示
        int characterIndex = 0;
        // An app.sex of "0" selects the boy character list and any other value selects the girl
        // list. The label setup, the save path and onLabelClick make the same choice, so all four
        // places must stay in step.
        if ( app.sex.equals("0")) {
            for (int i = 0; i <  app.boycharacter.size(); i++) {
                boolean ctIsCheck=true;
                String ctTrait[]= app.mUserInfo.getTrait().split(",");
                for (int j=0;j<ctTrait.length;j++){
                    if( app.boycharacter.get(i).getDicKey().equals(ctTrait[j])){
                        ctIsCheck=false;
                        break;
                    }
                }
                if (ctIsCheck) {
                    app.boycharacter.get(i).setIsCheck("0");
                } else {
                    characterIndex++;
                    app.boycharacter.get(i).setIsCheck("1");
                }
            }
    } else {
            for (int i = 0; i <  app.girlcharacter.size(); i++) {
                boolean gtIsCheck=true;
                String gtTrait[]= app.mUserInfo.getTrait().split(",");
                for (int j=0;j<gtTrait.length;j++){
                    if( app.girlcharacter.get(i).getDicKey().equals(gtTrait[j])){
                        gtIsCheck=false;
                        break;
                    }
                }
                if (gtIsCheck) {
                    app.girlcharacter.get(i).setIsCheck("0");
                } else {
                    characterIndex++;
                    app.girlcharacter.get(i).setIsCheck("1");
                }
            }
        }

        // The count comes from whichever character list was marked above.
        tvCharacter.setText("性格(已选" + characterIndex + ")");


        //动态显示输入框的文字个数
        editDeclaration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // For example, a 12-character declaration shows "12 / 25".
                tvTextnum.setText(s.length() + " / 25");
            }
        });


        //记录每个分类的字典编码，用于判断点击的标签属于哪个分类
        mlistValue.add( app.sports.get(0).getDicCode());
        mlistValue.add( app.music.get(0).getDicCode());
        mlistValue.add( app.comic.get(0).getDicCode());
        mlistValue.add( app.movies.get(0).getDicCode());
        mlistValue.add( app.delicious.get(0).getDicCode());
        mlistValue.add( app.games.get(0).getDicCode());
        mlistValue.add( app.livestyle.get(0).getDicCode());
        mlistValue.add( app.senseofworth.get(0).getDicCode());


        // Each LabelsView shows dicValue as the label text, and setCheckText decides a label's
        // checked state from the isCheck flag just set above, read from the same shared list at
        // that position.
        labelViewSport.setCheckLabels( app.sports, new LabelsView.CheckTextProvider<UserDicDetail>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                return data.getDicValue();
            }

            @Override
            public boolean setCheckText(TextView label, int position, UserDicDetail data) {
                // The flag is compared as a string, so only exactly "1" counts as checked here.
                if ( app.sports.get(position).getIsCheck().equals("1")) {
                    return true;
                } else {
                    return false;
                }


            }
        });

        labelViewMusic.setCheckLabels( app.music, new LabelsView.CheckTextProvider<UserDicDetail>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                return data.getDicValue();
            }

            @Override
            public boolean setCheckText(TextView label, int position, UserDicDetail data) {
                if ( app.music.get(position).getIsCheck().equals("1")) {
                    return true;
                } else {
                    return false;
                }

            }
        });

        labelViewComic.setCheckLabels( app.comic, new LabelsView.CheckTextProvider<UserDicDetail>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                return data.getDicValue();
            }

            @Override
            public boolean setCheckText(TextView label, int position, UserDicDetail data) {
                if ( app.comic.get(position).getIsCheck().equals("1")) {
                    return true;
                } else {
                    return false;
                }


            }
        });

        labelViewMovie.setCheckLabels( app.movies, new LabelsView.CheckTextProvider<UserDicDetail>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                return data.getDicValue();
            }

            @Override
            public boolean setCheckText(TextView label, int position, UserDicDetail data) {
                if ( app.movies.get(position).getIsCheck().equals("1")) {
                    return true;
                } else {
                    return false;
                }

            }
        });

        labelViewFood.setCheckLabels( app.delicious, new LabelsView.CheckTextProvider<UserDicDetail>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                return data.getDicValue();
            }

            @Override
            public boolean setCheckText(TextView label, int position, UserDicDetail data) {
                if ( app.delicious.get(position).getIsCheck().equals("1")) {
                    return true;
                } else {
                    return false;
                }


            }
        });

        labelViewGame.setCheckLabels( app.games, new LabelsView.CheckTextProvider<UserDicDetail>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                return data.getDicValue();
            }

            @Override
            public boolean setCheckText(TextView label, int position, UserDicDetail data) {
                if ( app.games.get(position).getIsCheck().equals("1")) {
                    return true;
                } else {
                    return false;
                }


            }
        });

        labelViewLifestyle.setCheckLabels( app.livestyle, new LabelsView.CheckTextProvider<UserDicDetail>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                return data.getDicValue();
            }

            @Override
            public boolean setCheckText(TextView label, int position, UserDicDetail data) {
                if ( app.livestyle.get(position).getIsCheck().equals("1")) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        labelViewValues.setCheckLabels( app.senseofworth, new LabelsView.CheckTextProvider<UserDicDetail>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                return data.getDicValue();
            }

            @Override
            public boolean setCheckText(TextView label, int position, UserDicDetail data) {
                if ( app.senseofworth.get(position).getIsCheck().equals("1")) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Character labels follow the same sex-based choice as the counting loop above. The chosen
        // list's code is added last, so it lands at index 8 of mlistValue.
        if ( app.sex.equals("0")) {
            labelViewCharacter.setCheckLabels( app.boycharacter, new LabelsView.CheckTextProvider<UserDicDetail>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                    return data.getDicValue();
                }

                @Override
                public boolean setCheckText(TextView label, int position, UserDicDetail data) {
                    if ( app.boycharacter.get(position).getIsCheck().equals("1")) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            mlistValue.add( app.boycharacter.get(0).getDicCode());
        } else {
            labelViewCharacter.setCheckLabels( app.girlcharacter, new LabelsView.CheckTextProvider<UserDicDetail>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                    return data.getDicValue();
                }

                @Override
                public boolean setCheckText(TextView label, int position, UserDicDetail data) {
                    if ( app.girlcharacter.get(position).getIsCheck().equals("1")) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            mlistValue.add( app.girlcharacter.get(0).getDicCode());
        }

        //设置自我声明的默认值
        editDeclaration.setText( app.mUserInfo.getDeclaration());


        initEvent();
    }

    /**
     * Routes the header rows and the save button to onClick, and every LabelsView's tag taps to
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
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the cached view object survives, and onCreateView
        // rebinds it if the fragment view is created again.
        ButterKnife.unbind(this);
    }

    /**
     * Working copies of the form that each save rebuilds. Every category string holds the checked
     * keys, each followed by a comma, and UpLoadData strips the final comma before sending.
     */
    String Declaration = ""; //个人声明
    String sports = ""; //运动
    String music = "";  //音乐
    String comic = "";  //动漫
    String movies = ""; //影视
    String delicious = "";  //美食
    String games = "";  //游戏
    String livestyle = "";  //生活方式
    String senseofworth = ""; //价值观
    String character = "";  //性格
    @Override
    public void onClick(View view) {
        // Any click hides the soft keyboard, including header toggles.
        Utils.hideSoftKeyboard(getActivity());
        switch (view.getId()) {
            case R.id.ll_sport:

                // Each header row toggles its tag container between VISIBLE and GONE and swaps the
                // arrow to match: right when collapsed, down when expanded. Every category case
                // below repeats this with its own container and icon.
                if (llView1.getVisibility() == View.VISIBLE) {

                    llView1.setVisibility(View.GONE);
                    ivSport.setImageResource(R.mipmap.cert_icon_arrowright);
                } else {
                    llView1.setVisibility(View.VISIBLE);
                    ivSport.setImageResource(R.mipmap.cert_icon_arrowdown);
                }
                break;
            case R.id.ll_music:

                if (llView2.getVisibility() == View.VISIBLE) {
                    llView2.setVisibility(View.GONE);
                    ivMusic.setImageResource(R.mipmap.cert_icon_arrowright);
                } else {
                    llView2.setVisibility(View.VISIBLE);
                    ivMusic.setImageResource(R.mipmap.cert_icon_arrowdown);
                }
                break;
            case R.id.ll_comic:
                if (llView3.getVisibility() == View.VISIBLE) {
                    llView3.setVisibility(View.GONE);
                    ivComic.setImageResource(R.mipmap.cert_icon_arrowright);
                } else {
                    llView3.setVisibility(View.VISIBLE);
                    ivComic.setImageResource(R.mipmap.cert_icon_arrowdown);
                }
                break;
            case R.id.ll_movie:
                if (llView4.getVisibility() == View.VISIBLE) {
                    llView4.setVisibility(View.GONE);
                    ivMovie.setImageResource(R.mipmap.cert_icon_arrowright);
                } else {
                    llView4.setVisibility(View.VISIBLE);
                    ivMovie.setImageResource(R.mipmap.cert_icon_arrowdown);
                }
                break;
            case R.id.ll_food:
                if (llView5.getVisibility() == View.VISIBLE) {
                    llView5.setVisibility(View.GONE);
                    ivFood.setImageResource(R.mipmap.cert_icon_arrowright);
                } else {
                    llView5.setVisibility(View.VISIBLE);
                    ivFood.setImageResource(R.mipmap.cert_icon_arrowdown);
                }
                break;
            case R.id.ll_game:
                if (llView6.getVisibility() == View.VISIBLE) {
                    llView6.setVisibility(View.GONE);
                    ivGame.setImageResource(R.mipmap.cert_icon_arrowright);
                } else {
                    llView6.setVisibility(View.VISIBLE);
                    ivGame.setImageResource(R.mipmap.cert_icon_arrowdown);
                }
                break;
            case R.id.ll_life:
                if (llView7.getVisibility() == View.VISIBLE) {
                    llView7.setVisibility(View.GONE);
                    ivLife.setImageResource(R.mipmap.cert_icon_arrowright);
                } else {
                    llView7.setVisibility(View.VISIBLE);
                    ivLife.setImageResource(R.mipmap.cert_icon_arrowdown);
                }
                break;
            case R.id.ll_values:
                if (llView8.getVisibility() == View.VISIBLE) {
                    llView8.setVisibility(View.GONE);
                    ivValues.setImageResource(R.mipmap.cert_icon_arrowright);
                } else {
                    llView8.setVisibility(View.VISIBLE);
                    ivValues.setImageResource(R.mipmap.cert_icon_arrowdown);
                }
                break;
            case R.id.ll_character:
                if (llView9.getVisibility() == View.VISIBLE) {
                    llView9.setVisibility(View.GONE);
                    ivCharacter.setImageResource(R.mipmap.cert_icon_arrowright);
                } else {
                    llView9.setVisibility(View.VISIBLE);
                    ivCharacter.setImageResource(R.mipmap.cert_icon_arrowdown);
                }
                break;

            case  R.id.btn_save:

                Declaration=editDeclaration.getText().toString();
                // Every string is reset before the loops so a second save does not append to the
                // keys from the first.
                sports="";
                music="";
                comic="";
                movies="";
                delicious="";
                games="";
                livestyle="";
                senseofworth="";
                character="";


                // Appends each checked key plus a trailing comma, in list order; checked keys 3
                // and 7 give "3,7,". A category with nothing checked stays empty.
                for (int i = 0; i <  app.sports.size(); i++) {

                    if( app.sports.get(i).getIsCheck().equals("1")){
                        sports += app.sports.get(i).getDicKey() + ",";
                    }
                }

                for (int i = 0; i <  app.music.size(); i++) {

                    if( app.music.get(i).getIsCheck().equals("1")){
                        music +=  app.music.get(i).getDicKey() + ",";
                    }

                }

                for (int i = 0; i <  app.comic.size(); i++) {
                    if( app.comic.get(i).getIsCheck().equals("1")){
                        comic +=  app.comic.get(i).getDicKey() + ",";
                    }

                }

                for (int i = 0; i <  app.movies.size(); i++) {
                    if( app.movies.get(i).getIsCheck().equals("1")){
                        movies +=  app.movies.get(i).getDicKey() + ",";
                    }

                }

                for (int i = 0; i <  app.delicious.size(); i++) {
                    if( app.delicious.get(i).getIsCheck().equals("1")){
                        delicious +=  app.delicious.get(i).getDicKey() + ",";
                    }

                }

                for (int i = 0; i <  app.games.size(); i++) {
                    if( app.games.get(i).getIsCheck().equals("1")){
                        games +=  app.games.get(i).getDicKey() + ",";
                    }

                }

                for (int i = 0; i <  app.livestyle.size(); i++) {
                    if( app.livestyle.get(i).getIsCheck().equals("1")){
                        livestyle +=  app.livestyle.get(i).getDicKey() + ",";
                    }

                }

                for (int i = 0; i <  app.senseofworth.size(); i++) {
                    if( app.senseofworth.get(i).getIsCheck().equals("1")){
                        senseofworth +=  app.senseofworth.get(i).getDicKey() + ",";
                    }

                }

                // Character keys come from the same list that initView showed for this app.sex
                // value.
                if ( app.sex.equals("0")) {

                    for (int i = 0; i <  app.boycharacter.size(); i++) {
                        if( app.boycharacter.get(i).getIsCheck().equals("1")){
                            character +=  app.boycharacter.get(i).getDicKey() + ",";
                        }

                    }
                } else {
                    for (int i = 0; i <  app.girlcharacter.size(); i++) {
                        if( app.girlcharacter.get(i).getIsCheck().equals("1")){
                            character +=  app.girlcharacter.get(i).getDicKey() + ",";
                        }
                    }
                }

                // Every value the request needs is now held in the fields above.
                UpLoadData();

                break;
            case R.id.tv_toJump:
                // A stored isToJump that is present, non-empty and not "0" means the host activity
                // is simply closed. Otherwise MainPageView is started for a result, and the host
                // closes only when it returns RESULT_OK.
                String toJump= MySharedPreferences.getPreferencesData(getActivity(),"isToJump");

                if (toJump!=null&&!toJump.equals("")&&!toJump.equals("0")){

                    getActivity().finish();
                }else {
                    Intent mMainPageView=new Intent(getActivity(), MainPageView.class);
                    startActivityForResult(mMainPageView,toJumpTos);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed; any other result reaching this fragment leaves the host open.
        if (resultCode== Activity.RESULT_OK&&requestCode==toJumpTos){
            getActivity().finish();
        }
    }

    //设置TextView点击事件
    @Override
    public void onLabelClick(TextView label, Object data, int position) {
        // The tapped label's data is cast to UserDicDetail. Its dicCode names the category, and
        // position is the label's index within that category's shared list.
        UserDicDetail mUserDicDetail = (UserDicDetail) data;
        String mDicCode = mUserDicDetail.getDicCode();

        // The category is found by comparing dicCode with the codes in mlistValue. Only each
        // list's first entry was recorded, so this expects every entry in a category to share one
        // code. If two categories shared a code, the earlier branch would win.
        if (mDicCode.equals(mlistValue.get(0))) {

            // Flips the flag between "0" and "1", and any value other than "0" becomes "0". The
            // header count is then recounted over the whole list rather than adjusted by one, so
            // it matches the flags after each tap.
            if ( app.sports.get(position).getIsCheck().equals("0")) {
                 app.sports.get(position).setIsCheck("1");
            } else {
                 app.sports.get(position).setIsCheck("0");
            }

            int index = 0;
            for (int i = 0; i <  app.sports.size(); i++) {
                if ( app.sports.get(i).getIsCheck().equals("1")) index++;
            }

            tvSport.setText("运动(已选" + index + ")");
        } else if (mDicCode.equals(mlistValue.get(1))) {

            if ( app.music.get(position).getIsCheck().equals("0")) {
                 app.music.get(position).setIsCheck("1");
            } else {
                 app.music.get(position).setIsCheck("0");
            }

            int index = 0;
            for (int i = 0; i <  app.music.size(); i++) {
                if ( app.music.get(i).getIsCheck().equals("1")) index++;
            }

            tvMusic.setText("音乐(已选" + index + ")");
        } else if (mDicCode.equals(mlistValue.get(2))) {

            if ( app.comic.get(position).getIsCheck().equals("0")) {
                 app.comic.get(position).setIsCheck("1");
            } else {
                 app.comic.get(position).setIsCheck("0");
            }

            int index = 0;
            for (int i = 0; i <  app.comic.size(); i++) {
                if ( app.comic.get(i).getIsCheck().equals("1")) index++;
            }

            tvComic.setText("动漫(已选" + index + ")");
        } else if (mDicCode.equals(mlistValue.get(3))) {


            if ( app.movies.get(position).getIsCheck().equals("0")) {
                 app.movies.get(position).setIsCheck("1");
            } else {
                 app.movies.get(position).setIsCheck("0");
            }

            int index = 0;
            for (int i = 0; i <  app.movies.size(); i++) {
                if ( app.movies.get(i).getIsCheck().equals("1")) index++;
            }

            tvMovie.setText("影视(已选" + index + ")");
        } else if (mDicCode.equals(mlistValue.get(4))) {

            if ( app.delicious.get(position).getIsCheck().equals("0")) {
                 app.delicious.get(position).setIsCheck("1");
            } else {
                 app.delicious.get(position).setIsCheck("0");
            }

            int index = 0;
            for (int i = 0; i <  app.delicious.size(); i++) {
                if ( app.delicious.get(i).getIsCheck().equals("1")) index++;
            }

            tvFood.setText("美食(已选" + index + ")");
        } else if (mDicCode.equals(mlistValue.get(5))) {


            if ( app.games.get(position).getIsCheck().equals("0")) {
                 app.games.get(position).setIsCheck("1");
            } else {
                 app.games.get(position).setIsCheck("0");
            }

            int index = 0;
            for (int i = 0; i <  app.games.size(); i++) {
                if ( app.games.get(i).getIsCheck().equals("1")) index++;
            }

            tvGame.setText("游戏(已选" + index + ")");
        } else if (mDicCode.equals(mlistValue.get(6))) {

            if ( app.livestyle.get(position).getIsCheck().equals("0")) {
                 app.livestyle.get(position).setIsCheck("1");
            } else {
                 app.livestyle.get(position).setIsCheck("0");
            }

            int index = 0;
            for (int i = 0; i <  app.livestyle.size(); i++) {
                if ( app.livestyle.get(i).getIsCheck().equals("1")) index++;
            }

            tvLife.setText("生活方式(已选" + index + ")");
        } else if (mDicCode.equals(mlistValue.get(7))) {

            if ( app.senseofworth.get(position).getIsCheck().equals("0")) {
                 app.senseofworth.get(position).setIsCheck("1");
            } else {
                 app.senseofworth.get(position).setIsCheck("0");
            }

            int index = 0;
            for (int i = 0; i <  app.senseofworth.size(); i++) {
                if ( app.senseofworth.get(i).getIsCheck().equals("1")) index++;
            }

            tvValues.setText("价值观(已选" + index + ")");
        } else if (mDicCode.equals(mlistValue.get(8))) {

            // Flips and recounts in whichever character list app.sex selects, matching what
            // labelViewCharacter shows.
            int index = 0;
            if ( app.sex.equals("0")) {

                if ( app.boycharacter.get(position).getIsCheck().equals("0")) {
                     app.boycharacter.get(position).setIsCheck("1");
                } else {
                     app.boycharacter.get(position).setIsCheck("0");
                }

                for (int i = 0; i <  app.boycharacter.size(); i++) {
                    if ( app.boycharacter.get(i).getIsCheck().equals("1")) index++;
                }
            } else {

                if ( app.girlcharacter.get(position).getIsCheck().equals("0")) {
                     app.girlcharacter.get(position).setIsCheck("1");
                } else {
                     app.girlcharacter.get(position).setIsCheck("0");
                }

                for (int i = 0; i <  app.girlcharacter.size(); i++) {
                    if ( app.girlcharacter.get(i).getIsCheck().equals("1")) index++;
                }
            }

            tvCharacter.setText("性格(已选" + index + ")");
        } else {
            // A code that matches none of the nine categories changes no flags and is only logged.
            Log.e("TAG","-------------------------------------点击项:" + mUserDicDetail.getDicValue() + "------------------" + position);
        }
    }

    /**
     * Address that UpLoadData posts the JSON body to.
     */
    private String SaceDetail= "http://203.0.113.10:8085/yd-app//rest/userDetail/saveDetail";
    /**
     * Written by the worker thread in UpLoadData: param holds the request body, PostData the raw
     * success reply, and jb its parsed form.
     */
    JSONObject jb;
    String param;
    String PostData="";
    public void UpLoadData(){
        // The dialog shows before the request; mHandler dismisses it after either outcome.
        startProgressDialog(getActivity());
        // Every value in this map is a string, including the two numeric fields at the end.
        Map<String, String> params = new HashMap<String, String>();


        //运动项目
        String SportStr = "";
        // Drops the trailing comma added in onClick, so "3,7," becomes "3,7". An empty string
        // means nothing was checked, and it is sent as empty; each category below is trimmed the
        // same way.
        if (sports.length() > 0) {
            SportStr = sports.substring(0, sports.length() - 1);
        }
        params.put("sports", SportStr);

        //音乐项目
        String musicStr = "";
        if (music.length() > 0) {
            musicStr = music.substring(0, music.length() - 1);
        }
        params.put("music", musicStr);

        //动漫项目
        String comicStr = "";
        if (comic.length() > 0) {
            comicStr = comic.substring(0, comic.length() - 1);
        }
        params.put("comic", comicStr);

        //影视项目
        String moviesStr = "";
        if (movies.length() > 0) {
            moviesStr = movies.substring(0, movies.length() - 1);
        }
        params.put("movies", moviesStr);

        //美食项目
        String deliciousStr = "";
        if (delicious.length() > 0) {
            deliciousStr = delicious.substring(0, delicious.length() - 1);
        }



        params.put("delicious", deliciousStr);

        //游戏项目
        String gamesStr ="";
        if (games.length() > 0) {
            gamesStr = games.substring(0, games.length() - 1);
        }
        params.put("games", gamesStr);



        //生活方式
        String livestyleStr = "";
        if (livestyle.length() > 0) {
            livestyleStr = livestyle.substring(0, livestyle.length() - 1);
        }
        params.put("livestyle", livestyleStr);

        //价值观
        String senseofworthStr = "";
        if (senseofworth.length() > 0) {
            senseofworthStr = senseofworth.substring(0, senseofworth.length() - 1);
        }
        params.put("senseofworth", senseofworthStr);

        //性格
        String traitStr = "";
        if (character.length() > 0) {
            traitStr = character.substring(0, character.length() - 1);
        }
        // Character selections are sent under the key trait, matching the getTrait value that
        // initView loads from.
        params.put("trait", traitStr);

        //个人声明
        params.put("declaration", Declaration);

        //资料进度
        params.put("progress", 5 + "");
        //提交状态
        params.put("submit", 1 + "");

         // fastjson serialises the map into a flat JSON object of string values, for example
         // {"sports":"3,7", ...}.
         param = JSON.toJSONString(params);
        //定义一个线程

        Thread t = new Thread() {
            // The network call runs off the UI thread. Its outcome goes back through mHandler
            // because toasts and the dialog are handled on the thread that owns mHandler.
            public void run() {
                try {
                    // Posts the JSON body with the access token cached in initView.
                    String st = OKHTTPUtitls.post(SaceDetail, param, accessTokens);
                    JSONObject object = JSONObject.parseObject(st);
                    // Only a reply whose status reads "0" counts as success; status is compared
                    // through toString, so a number or a string both work. A missing status, any
                    // other value, an unparsable reply or a thrown exception all end in
                    // Get_DataFailed.
                    if (object.containsKey("status") && object.get("status").toString().equals("0")) {
                        PostData=st;
                        Log.e("TAG","----------------"+object.toString());

                        jb = JSONObject.parseObject(PostData);
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
                        // TipError is set before the message is sent, so handleMessage reads the
                        // updated text.
                        TipError = "数据保存失败";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    TipError = "数据保存失败";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                }

            }
        };
        t.start();
    }

    /**
     * The message codes that mHandler switches on.
     */
    public static final int Get_DataSussces=0;
    public static final int Get_DataFailed=1;
    String TipError="数据错误";
    /**
     * Created without a Looper argument, so it delivers messages to the Looper of the thread that
     * constructs the fragment. After the switch it stops the progress dialog for every message it
     * receives.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){

                case Get_DataFailed:
                    // Uses the mContext captured in initView.
                    Toast.makeText(mContext,TipError,Toast.LENGTH_LONG).show();

                    break;

                case Get_DataSussces:
                    // On success it sets WorkConstants.EventDealWith to 60 and calls
                    // Utils.loadData with an empty argument before confirming to the user.
                    WorkConstants.EventDealWith=60;
                    Utils.loadData("");
                    MyShowToast.showShortToast(mContext,"保存成功");
                    break;
            }
            stopProgressDialog();
        }
    };

    CustomProgressDialog progressDialog;

    /**
     * Creates the dialog once and reuses it until stopProgressDialog clears it.
     */
    public void startProgressDialog(Context mContext) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        // The context is cast without a check, so the host must be a MainUserInfoActivity. The
        // dialog is shown only while that activity is not finishing, since showing a window for a
        // finishing activity can fail.
        MainUserInfoActivity isFinis=(MainUserInfoActivity)mContext;
        if (isFinis!=null&&!isFinis.isFinishing()){
            progressDialog.show();
        }

    }

    /**
     * Dismisses only a dialog that is showing, then drops the reference so the next
     * startProgressDialog builds a new one. A dialog that was created but never shown is kept for
     * reuse.
     */
    public void stopProgressDialog() {
        Log.e("TAG","------------------"+(progressDialog!=null)+"-----------------"+(progressDialog!=null&&progressDialog.isShowing()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
