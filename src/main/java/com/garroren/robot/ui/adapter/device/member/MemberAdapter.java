/*
 * Lists the members (DevUsers) of a device in a RecyclerView, each row being a swipe menu with
 * root, edit and delete actions. setMembers refills the list, setManagerByUserId marks the
 * matching members as manager, and removeMember deletes one entry and animates its row out; each
 * then notifies the RecyclerView. bind chooses per row which actions appear, from the editable
 * flag and whether the row is the current user, and sets title, colour, avatar and manager label.
 * A tap turns the adapter position into a list index via positionOffset. It passes that member's
 * id, name, manager flag and index, with the row's swipe layout, to the OnMemberOperationListener.
 */
package com.garroren.robot.ui.adapter.device.member;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.TextUtils2;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.bean.minonix.device.item.DevUsers;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.utils.FrescoImageUtils;

import java.util.ArrayList;

public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<DevUsers> members;
    // Number of rows before the first member; converts between adapter position and list index
    private int positionOffset = 1;
    private OnMemberOperationListener listener;
    private boolean editable;

    /**
     * Does not notify the RecyclerView, so only rows bound after the call reflect the new value.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public MemberAdapter(Context mContext, boolean editable) {
        this.context = mContext;
        this.members = new ArrayList<>();
        this.editable = editable;
    }

    public void setOnMemberOperationListener(OnMemberOperationListener listener) {
        this.listener = listener;
    }

    public interface OnMemberOperationListener {
        void onMemberRootClick(SwipeMenuLayout mLayout,String userid, String nickname, boolean manager, int pos);

        void onMemberEditClick(SwipeMenuLayout mLayout,String userid, String nickname, boolean manager, int pos);

        void onMemberDeleteClick(SwipeMenuLayout mLayout,String userid, String nickname, boolean manager, int pos);
    }

    /**
     * Every member is updated, so afterwards only entries whose id equals userId are managers; if
     * none match, none is. userId must not be null because equals is called on it.
     */
    public void setManagerByUserId(String userId, int position) {
        for (DevUsers item : members) {
            if (userId.equals(item.getUserid())) {
                item.setManager(true);
            } else {
                item.setManager(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setPositionOffset(int positionOffset) {
        this.positionOffset = positionOffset;
    }

    /**
     * position is an index into members, not an adapter position; with offset 1, removing index 2
     * animates out adapter row 3. An index outside the list makes remove throw.
     */
    public void removeMember(String userId, int position) {
        LogUtils.debug("删除 pos : " + position);
        members.remove(position);
        notifyItemRemoved(positionOffset + position);
    }

    /**
     * A null argument empties the list; otherwise the entries are copied into the adapter's own
     * list, so the caller's list is not kept.
     */
    public void setMembers(ArrayList<DevUsers> users) {
        if (users == null) {
            this.members.clear();
            notifyDataSetChanged();
            return;
        }
        if (this.members != null) {
            this.members.clear();
        }
        this.members.addAll(users);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.member_list_item, parent, false);
        return new MemberViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MemberViewHolder) holder).bind(members.get(position), position);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.member_menu_layout)
        SwipeMenuLayout mMemberMenuLayout;
        @BindView(R.id.member_item_img)
        SimpleDraweeView mMemberItemImg;
        @BindView(R.id.member_item_title)
        TextView mMemberItemTitle;
        @BindView(R.id.member_item_desc)
        TextView mMemberItemDesc;
        @BindView(R.id.member_item_layout)
        RelativeLayout mMemberItemLayout;
        @BindView(R.id.mem_root_text)
        TextView mMemRootText;
        @BindView(R.id.mem_root_layout)
        RelativeLayout mMemRootLayout;
        @BindView(R.id.mem_edit_text)
        TextView mMemEditText;
        @BindView(R.id.mem_edit_layout)
        RelativeLayout mMemEditLayout;
        @BindView(R.id.mem_del_text)
        TextView mMemDelText;
        @BindView(R.id.mem_del_layout)
        RelativeLayout mMemDelLayout;

        public MemberViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({ R.id.member_item_layout, R.id.mem_root_layout, R.id.mem_edit_layout, R.id.mem_del_layout})
        public void onViewClicked(View view) {
            // With the default offset of 1, a tap on adapter position 1 reads member 0.
            int pos = getAdapterPosition() - positionOffset;
            String userid = members.get(pos).getUserid();
            String nickname = members.get(pos).getName();
            boolean manager=members.get(pos).isManager();
            // A tap on the row layout itself also arrives here but matches no case, so it only
            // reads the member.
            switch (view.getId()) {
                case R.id.mem_root_layout:
                    if (listener != null) {
                        listener.onMemberRootClick(mMemberMenuLayout,userid, nickname, manager,pos);
                    }
                    break;
                case R.id.mem_edit_layout:
                    if (listener != null) {
                        listener.onMemberEditClick(mMemberMenuLayout,userid, nickname, manager,pos);
                    }
                    break;
                case R.id.mem_del_layout:
                    if (listener != null) {
                        listener.onMemberDeleteClick(mMemberMenuLayout,userid, nickname, manager,pos);
                    }
                    break;
            }
        }

        public void bind(DevUsers member, int position) {
            // Editable: all three actions are hidden on the current user's row and shown on
            // others. Not editable: root and delete are always hidden, and edit shows only on
            // other users' rows.
            if (editable) {
                // getUserid must be non-null, since equals is called on it here and below.
                if(member.getUserid().equals(MinonixConstants.curUserId)){
                    mMemRootLayout.setVisibility(View.GONE);
                    mMemDelLayout.setVisibility(View.GONE);
                    mMemEditLayout.setVisibility(View.GONE);
                }else{
                    mMemRootLayout.setVisibility(View.VISIBLE);
                    mMemDelLayout.setVisibility(View.VISIBLE);
                    mMemEditLayout.setVisibility(View.VISIBLE);
                }
            } else {
                mMemRootLayout.setVisibility(View.GONE);
                mMemDelLayout.setVisibility(View.GONE);
                if(member.getUserid().equals(MinonixConstants.curUserId)){
                    mMemEditLayout.setVisibility(View.GONE);
                }else{
                    mMemEditLayout.setVisibility(View.VISIBLE);
                }
            }
            if(StringUtils.isNotEmpty(member.getName())){
                mMemberItemTitle.setText(member.getName());
            }else{
                // Without a name, the title is the last five characters of the user id, so
                // "u12345678" shows "45678". The id must have at least five characters or
                // substring throws.
                mMemberItemTitle.setText(member.getUserid().substring(member.getUserid().length()-5));
            }
            // For the current user, a non-empty nickname from UserHelper replaces the title set
            // above. Both branches load the avatar the same way, as a circle with pro_empty_icon
            // as placeholder.
            if(member.getUserid().equals(MinonixConstants.curUserId)){
                if(StringUtils.isNotEmpty(UserHelper.getNickname2())){
                    mMemberItemTitle.setText(UserHelper.getNickname2());
                }
                FrescoImageUtils.loadCircleImageWithPlaceholder(mMemberItemImg,member.getHeadimg(),R.mipmap.pro_empty_icon);
            }else{
                FrescoImageUtils.loadCircleImageWithPlaceholder(mMemberItemImg,member.getHeadimg(),R.mipmap.pro_empty_icon);
            }
            // The current user's title uses color_main; every other row resets it to c_33333 so
            // reused rows don't keep the highlight.
            if(member.getUserid().equals(MinonixConstants.curUserId)){
                mMemberItemTitle.setTextColor(TextUtils2.getColorValue(context,R.color.color_main));
            }else{
                mMemberItemTitle.setTextColor(TextUtils2.getColorValue(context,R.color.c_33333));
            }
            // The description label marks managers; both branches set visibility because rows are
            // reused.
            if(member.isManager()){
                mMemberItemDesc.setVisibility(View.VISIBLE);
            }else{
                mMemberItemDesc.setVisibility(View.GONE);
            }
        }
    }
}
