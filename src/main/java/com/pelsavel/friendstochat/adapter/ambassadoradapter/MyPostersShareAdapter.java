/*
 * Feeds a list or grid of user cards from a List of UserInfo, one card per entry, with getItemId
 * returning the position. getView reuses a recycled convertView when one is given, keeping the
 * looked-up views in a ViewHolder stored as the view's tag. It fills in name and age, id, address,
 * an industry logo, an icon picked by sex and a photo loaded by Glide. A tap on a card's
 * ll_chatdetail view passes that card's UserInfo to the setClickData listener, which must be
 * registered with setBackData before any tap.
 */
package com.pelsavel.friendstochat.adapter.ambassadoradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.view.pic.CornerTransform;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MyPostersShareAdapter extends BaseAdapter {
    List<UserInfo> mData;
    Context mContext;
    public MyPostersShareAdapter(Context mContext, List<UserInfo> mData){
        this.mContext=mContext;
        this.mData=mData;
    }
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are not stable if the list is reordered.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // A null convertView means nothing can be recycled, so the layout is inflated and its
        // views looked up once. Otherwise the holder is taken back from the tag.
        if(convertView==null){
            holder=new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_my_task_square_post,null);
            holder.tv_nameAge=convertView.findViewById(R.id.tv_nameAge);
            holder.tv_statetime=convertView.findViewById(R.id.tv_statetime);
            holder.tv_loc=convertView.findViewById(R.id.tv_loc);
            holder.iv_head=convertView.findViewById(R.id.iv_head);
            holder.ll_chatdetail=convertView.findViewById(R.id.ll_chatdetail);
            holder.iv_vip=convertView.findViewById(R.id.iv_vip);
            holder.iv_certification=convertView.findViewById(R.id.iv_certification);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        UserInfo entity=mData.get(position);
        // Java string concatenation with a trailing space. A nickname "Ann" and age 25 give "Ann
        // 25 ".
        holder.tv_nameAge.setText(entity.getNickName()+" "+entity.getAge()+" ");
        holder.tv_statetime.setText("编号:"+entity.getUserId());
        holder.tv_loc.setText(entity.getLiveAddress());
        Glide.with(mContext)
                .load(entity.getIndustryLogo())
                .into(holder.iv_vip);
        // A sex code of "1" picks the women's icon, and any other value picks the men's icon.
        // equals is called on the code itself, so it must not be null.
        if (entity.getSex().equals("1")){
            holder.iv_certification.setImageResource(R.mipmap.icon_chat_input_minwomenhead);
        }else {
            holder.iv_certification.setImageResource(R.mipmap.icon_chat_input_minmenhead);
        }
        CornerTransform transformation = new CornerTransform(mContext, UIUtil.dip2px(mContext, 50));
        transformation.setExceptCorner(false, false, false, false);
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.icon_tab_person_detail_head);
        // The stored photo path is appended to a fixed base address. If loading fails, the default
        // head icon is shown.
        Glide.with(mContext).load("https://oss.photos.example/"+entity.getPhoto()).apply(requestOptions).into(holder.iv_head);
        // A new listener is set on every bind and replaces the one from the view's previous row.
        // The captured final position always matches the row now shown.
        holder.ll_chatdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               setClick.setClickBackData(mData.get(position));
            }
        });
        return convertView;
    }
    class ViewHolder{
        TextView tv_nameAge;
        TextView tv_statetime,tv_loc;
        ImageView iv_head,iv_vip,iv_certification;
        View ll_chatdetail;
    }
    setClickData setClick;
    /**
     * Registers the single receiver of card taps; a later call replaces it.
     */
    public void setBackData(setClickData setClick) {
        this.setClick = setClick;
    }

    public interface setClickData {
        void setClickBackData (UserInfo data);
    }

}
