/*
 * Feeds a RecyclerView chat list from one mixed list of message objects. replaceItems and addItems
 * turn MessageItemBean records into one of four MessageData row classes, chosen by whether the
 * sender id equals MinonixConstants.curUserId and whether the type is "text", and then request a
 * full redraw. getItemViewType maps each row class to a code, onCreateViewHolder inflates the
 * layout and holder for that code, and onBindViewHolder casts to the same holder. Every holder
 * fills its row through the shared bindTime and bindSender helpers. bindTime keeps state in
 * lastTime, so which date headers appear depends on the order in which rows are first bound.
 * Tapping an audio row plays it, and for received audio the ReadListener is told, while
 * markAudioRead lets the caller flag that row as read.
 */
package com.garroren.robot.ui.adapter.chat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.chat.MessageData;
import com.garroren.robot.bean.chat.MessageItemBean;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.utils.DisplayUtils;
import com.garroren.robot.utils.FrescoImageUtils;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.utils.audio.AudioPlayer;
import com.garroren.robot.utils.audio.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, size voice bubbles and start playback.
     */
    private Context context;
    /**
     * Holds only MineTextData, MineAudioData, OtherTextData and OtherAudioData objects, as created
     * by bindItems. The same list is returned by getItems.
     */
    private List<Object> items;
    /**
     * Single shared player from AudioPlayer.getInstance, used by both audio holders.
     */
    private AudioPlayer audioPlayer;
    /**
     * Stays null until setListener is called. While it is null, tapping a received audio row still
     * plays it but reports nothing.
     */
    private ReadListener listener;

    public MessageAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        // The list starts empty, so getItemCount is 0 until data arrives.
        audioPlayer = AudioPlayer.getInstance();
    }

    public void replaceItems(ArrayList<MessageItemBean> data) {
        // A null list empties the adapter instead of reaching bindItems, which calls data.size()
        // and so needs a non-null list.
        if (data == null) {
            items.clear();
            notifyDataSetChanged();
            return;
        }
        // isReplace true clears the old rows and appends the new ones in the order received.
        // notifyDataSetChanged then redraws every row.
        bindItems(data, true, false);
        notifyDataSetChanged();
    }

    public List<Object> getItems() {
        // Returns the live list rather than a copy. Changes made through it reach the screen only
        // after a notify call.
        return items;
    }

    public void setListener(ReadListener listener) {
        this.listener = listener;
    }

    public void addItems(ArrayList<MessageItemBean> data, boolean isFirst) {
        // There is no null check here, so data must not be null. With isFirst true, each record is
        // inserted at index 0 in turn, so a batch a, b, c ends up as c, b, a ahead of the existing
        // rows. With isFirst false the batch is appended in order.
        bindItems(data, false, isFirst);
        notifyDataSetChanged();
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Scans from the start for the first OtherAudioData whose id equals sendId, sets its read flag
     * to 1 and returns its index, or returns -1 when none matches. It sends no change notice, so
     * the caller must refresh the returned position before the unread marker changes on screen.
     * sendId must be non-null because equals is called on it.
     */
    public int markAudioRead(String sendId) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof MessageData.OtherAudioData) {
                    if (sendId.equals(((MessageData.OtherAudioData) items.get(i)).getId())) {
                        ((MessageData.OtherAudioData) items.get(i)).setRead(1);
                        LogUtils.debug("更新item: " + i);
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    private int limit = 150;

    /**
     * 给动态列表保存数据
     */
    private void bindItems(ArrayList<MessageItemBean> data, boolean isReplace, boolean isFirst) {
        // isReplace drops the existing rows first. Each record then becomes exactly one row, so
        // the list grows by data.size().
        if (isReplace) {
            if (items != null) {
                items.clear();
            }
        }
        MessageItemBean m = null;
        // j caches data.size(). A record counts as the user's own only on an exact id match with
        // MinonixConstants.curUserId, which must be non-null because equals is called on it. Any
        // type other than "text" is treated as audio.
        for (int i = 0, j = data.size(); i < j; i++) {
            m = data.get(i);
            if (MinonixConstants.curUserId.equals(m.getEntity().getId())) {
                if ("text".equals(m.getType())) {
                    MessageData.MineTextData mytid = new MessageData.MineTextData();
                    mytid.setId(m.getMessageId());
                    // SendType "1" marks the user's own rows and "2" received ones, and bindSender
                    // tests for "1" to choose where the avatar and name come from. In every branch
                    // Type is "1" for text and "2" for audio.
                    mytid.setSendType("1");
                    mytid.setContent(m.getBody().getContent());
                    mytid.setType("1");
                    // created_at is kept as a decimal string because bindTime appends "000" to it
                    // and parses the result as milliseconds.
                    mytid.setCreated_at(m.getCreated_at() + "");
                    mytid.setLength(m.getBody().getLength());
                    mytid.setSize(m.getBody().getSize());
                    mytid.setName(m.getEntity().getName());
                    mytid.setImg(m.getEntity().getHeadimg());
                    mytid.setUserType(m.getEntity().getType());
                    if (isFirst) {
                        items.add(0, mytid);
                    } else {
                        items.add(mytid);
                    }
                } else {
                    MessageData.MineAudioData mald = new MessageData.MineAudioData();
                    mald.setId(m.getMessageId());
                    mald.setSendType("1");
                    mald.setContent(m.getBody().getContent());
                    mald.setType("2");
                    mald.setCreated_at(m.getCreated_at() + "");
                    mald.setLength(m.getBody().getLength());
                    mald.setSize(m.getBody().getSize());
                    mald.setName(m.getEntity().getName());
                    mald.setImg(m.getEntity().getHeadimg());
                    mald.setUserType(m.getEntity().getType());
                    if (isFirst) {
                        items.add(0, mald);
                    } else {
                        items.add(mald);
                    }
                }
            } else {
                //别人发的消息
                if ("text".equals(m.getType())) {
                    MessageData.OtherTextData oytmd = new MessageData.OtherTextData();
                    oytmd.setId(m.getMessageId());
                    oytmd.setSendType("2");
                    oytmd.setContent(m.getBody().getContent());
                    oytmd.setType("1");
                    oytmd.setCreated_at(m.getCreated_at() + "");
                    oytmd.setLength(m.getBody().getLength());
                    oytmd.setSize(m.getBody().getSize());
                    oytmd.setName(m.getEntity().getName());
                    oytmd.setImg(m.getEntity().getHeadimg());
                    oytmd.setUserType(m.getEntity().getType());
                    if (isFirst) {
                        items.add(0, oytmd);
                    } else {
                        items.add(oytmd);
                    }
                } else {

                    MessageData.OtherAudioData aald = new MessageData.OtherAudioData();
                    aald.setId(m.getMessageId());
                    aald.setSendType("2");
                    aald.setContent(m.getBody().getContent());
                    aald.setType("2");
                    aald.setCreated_at(m.getCreated_at() + "");
                    aald.setLength(m.getBody().getLength());
                    aald.setSize(m.getBody().getSize());
                    aald.setName(m.getEntity().getName());
                    aald.setImg(m.getEntity().getHeadimg());
                    aald.setUserType(m.getEntity().getType());
                    // Only received audio copies the read flag. OtherAudioViewHolder shows the
                    // unread marker while this flag is 0.
                    aald.setRead(m.getRead());
                    if (isFirst) {
                        items.add(0, aald);
                    } else {
                        items.add(aald);
                    }
                }

            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // These codes must match getItemViewType: 0, 2, 3 and 5. Any other code, including -1,
        // falls to the default branch and the method returns null.
        switch (viewType) {
            case 0://我的文本
                view = LayoutInflater.from(context).inflate(R.layout.zf_chat_mine_text_message_item, parent, false);
                return new MineMessageViewHolder(view);
            case 2://我的语音
                view = LayoutInflater.from(context).inflate(R.layout.zf_chat_mine_audio_message_item, parent, false);
                return new MineAudioViewHolder(view);
            case 3://他人文本
                view = LayoutInflater.from(context).inflate(R.layout.zf_chat_other_text_message_item, parent, false);
                return new OtherMessageViewHolder(view);
            case 5: //他人语音
                view = LayoutInflater.from(context).inflate(R.layout.zf_chat_other_audio_message_item, parent, false);
                return new OtherAudioViewHolder(view);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the same instanceof tests as getItemViewType, so each cast meets the holder type
        // created for that position's code. A row of any other class is left unbound.
        Object o = items.get(position);
        if (o instanceof MessageData.MineTextData) {
            ((MineMessageViewHolder) holder).bind((MessageData.MineTextData) items.get(position), position);
        } else if (o instanceof MessageData.MineAudioData) {
            ((MineAudioViewHolder) holder).bind((MessageData.MineAudioData) items.get(position), position);
        } else if (o instanceof MessageData.OtherTextData) {
            ((OtherMessageViewHolder) holder).bind((MessageData.OtherTextData) items.get(position), position);
        } else if (o instanceof MessageData.OtherAudioData) {
            ((OtherAudioViewHolder) holder).bind((MessageData.OtherAudioData) items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end gets -1, the same code as an unrecognised object.
        if (position >= items.size()) {
            return -1;
        }
        Object o = items.get(position);
        if (o instanceof MessageData.MineTextData) {
            return 0;
        } else if (o instanceof MessageData.MineAudioData) {
            return 2;
        } else if (o instanceof MessageData.OtherTextData) {
            return 3;
        } else if (o instanceof MessageData.OtherAudioData) {
            return 5;
        }

        return -1;
    }

    public class MineMessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.datetime)
        TextView mDatetime;
        @BindView(R.id.icon)
        SimpleDraweeView mIcon;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.iv_status)
        ImageView mIvStatus;
        @BindView(R.id.pb_jindu)
        ProgressBar mPbJindu;
        @BindView(R.id.tv_voice_time)
        TextView mTvVoiceTime;
        @BindView(R.id.message_layout)
        FrameLayout mMessageLayout;
        @BindView(R.id.textView2)
        TextView mTextView2;
        @BindView(R.id.progressBar1)
        ProgressBar mProgressBar1;
        @BindView(R.id.relativeLayout1)
        RelativeLayout mRelativeLayout1;

        public MineMessageViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class, which throws if
            // the row layout lacks any of the ids.
            ButterKnife.bind(this, itemView);
        }

        public void bind(MessageData.MineTextData item, final int position) {
            // The position lets bindTime read and store the header state on the row object itself.
            bindTime(position, mDatetime, item.getCreated_at(), item.getSize(), item.getUserType());
            bindSender(position, mName, mIcon, mProgressBar1, item.getImg(), item.getName(), item.getSendType(), item.getUserType());
            mTextView2.setText(item.getContent());
        }

    }

    public class MineAudioViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.datetime)
        TextView mDatetime;
        @BindView(R.id.icon)
        SimpleDraweeView mIcon;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.iv_status)
        ImageView mIvStatus;
        @BindView(R.id.pb_jindu)
        ProgressBar mPbJindu;
        @BindView(R.id.tv_voice_time)
        TextView mTvVoiceTime;
        @BindView(R.id.iv_chart_item_photo)
        ImageView mIvChartItemPhoto;
        @BindView(R.id.message_layout)
        FrameLayout mMessageLayout;
        @BindView(R.id.textView2)
        TextView mTextView2;
        @BindView(R.id.progressBar1)
        ProgressBar mProgressBar1;
        @BindView(R.id.voice)
        ImageView mVoice;
        @BindView(R.id.relativeLayout1)
        RelativeLayout mRelativeLayout1;

        public MineAudioViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * item is final because the click listener below reads it after bind returns.
         */
        public void bind(final MessageData.MineAudioData item, final int position) {
            bindTime(position, mDatetime, item.getCreated_at(), item.getSize(), item.getUserType());
            bindSender(position, mName, mIcon, mProgressBar1, item.getImg(), item.getName(), item.getSendType(), item.getUserType());
            // For "device" senders the duration comes from the size, e.g. 96000 / 32000 = 3, shown
            // as formatDuration(3). Other senders use length as it is. A zero size skips both the
            // label and the width; a zero length clears the label and uses a fixed 50dp width.
            if ("device".equals(item.getUserType())) {
                if (item.getSize() != 0) {
                    mTvVoiceTime.setText(TimeUtils.formatDuration((int) (item.getSize() * 1.0f / 32000)));
                }
                if (item.getSize() != 0) {
                    ViewGroup.LayoutParams layoutParams = mRelativeLayout1.getLayoutParams();
                    layoutParams.width = DisplayUtils.computeSliderPosition(context, item.getSize() * 1.0f / 32000,
                            60.0, 170);
                    mRelativeLayout1.setLayoutParams(layoutParams);
                }
            } else {
                if (item.getLength() != 0) {
                    mTvVoiceTime.setText(TimeUtils.formatDuration(item.getLength()));
                } else {
                    mTvVoiceTime.setText("");
                }
                if (item.getLength() != 0) {
                    ViewGroup.LayoutParams layoutParams = mRelativeLayout1.getLayoutParams();
                    layoutParams.width = DisplayUtils.computeSliderPosition(context, item.getLength(),
                            60.0, 170);
                    mRelativeLayout1.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = mRelativeLayout1.getLayoutParams();
                    layoutParams.width = DisplayUtils.dpToPx(context, 50.0F);
                    mRelativeLayout1.setLayoutParams(layoutParams);
                }
            }

            // A new listener replaces the old one on every bind, so a recycled holder always plays
            // the item it currently shows. Content starting with "http" goes to playRemote and
            // anything else to playLocal. The cast after that requires the voice icon's drawable
            // to be an AnimationDrawable.
            mRelativeLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.debug("播放语音：" + item.getContent());
                    if (item.getContent().startsWith("http")) {
                        audioPlayer.playRemote(context, item.getContent(), mVoice);
                    } else {
                        audioPlayer.playLocal(context, item.getContent(), mVoice);
                    }
                    ((AnimationDrawable) mVoice.getDrawable()).start();
                }
            });
        }
    }

    public class OtherAudioViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.datetime)
        TextView mDatetime;
        @BindView(R.id.icon)
        SimpleDraweeView mIcon;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.iv_status)
        ImageView mIvStatus;
        @BindView(R.id.pb_jindu)
        ProgressBar mPbJindu;
        @BindView(R.id.tv_voice_time)
        TextView mTvVoiceTime;
        @BindView(R.id.iv_chart_item_photo)
        ImageView mIvChartItemPhoto;
        @BindView(R.id.message_layout)
        FrameLayout mMessageLayout;
        @BindView(R.id.textView2)
        TextView mTextView2;
        @BindView(R.id.progressBar1)
        ProgressBar mProgressBar1;
        @BindView(R.id.voice)
        ImageView mVoice;
        @BindView(R.id.relativeLayout1)
        RelativeLayout mRelativeLayout1;
        @BindView(R.id.msg_unread)
        ImageView msgUnread;

        public OtherAudioViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Applies the same duration-label and bubble-width rules as the own audio row, and also
         * shows the unread marker only while the read flag is exactly 0.
         */
        public void bind(final MessageData.OtherAudioData item, final int position) {
            bindTime(position, mDatetime, item.getCreated_at(), item.getSize(), item.getUserType());
            bindSender(position, mName, mIcon, mProgressBar1, item.getImg(), item.getName(), item.getSendType(), item.getUserType());
            // The marker follows the stored flag on every bind, so it disappears only after
            // something has set the row's flag to nonzero, as markAudioRead does.
            if (item.getRead() == 0) {
                msgUnread.setVisibility(View.VISIBLE);
            } else {
                msgUnread.setVisibility(View.GONE);
            }
            if ("device".equals(item.getUserType())) {
                if (item.getSize() != 0) {  //根据文件大小判断语音长度
                    mTvVoiceTime.setText(TimeUtils.formatDuration((int) (item.getSize() * 1.0f / 32000)));
                }
                if (item.getSize() != 0) {
                    ViewGroup.LayoutParams layoutParams = mRelativeLayout1.getLayoutParams();
                    layoutParams.width = DisplayUtils.computeSliderPosition(context, item.getSize() * 1.0f / 32000,
                            60.0, 170);
                    mRelativeLayout1.setLayoutParams(layoutParams);
                }
            } else {
                if (item.getLength() != 0) {
                    mTvVoiceTime.setText(TimeUtils.formatDuration(item.getLength()));
                } else {
                    mTvVoiceTime.setText("");
                }
                if (item.getLength() != 0) {
                    ViewGroup.LayoutParams layoutParams = mRelativeLayout1.getLayoutParams();
                    layoutParams.width = DisplayUtils.computeSliderPosition(context, item.getLength(),
                            60.0, 170);
                    mRelativeLayout1.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = mRelativeLayout1.getLayoutParams();
                    layoutParams.width = DisplayUtils.dpToPx(context, 50.0F);
                    mRelativeLayout1.setLayoutParams(layoutParams);
                }
            }

            // Unlike the own audio row, this listener plays through the PCM methods and then
            // passes the message id to the listener on every tap, not just the first. The row's
            // read flag stays unchanged unless the caller acts on that id.
            mRelativeLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    LogUtils.debug("播放语音：" + item.getContent());
                    if (item.getContent().startsWith("http")) {
                        audioPlayer.playRemotePcm(item.getContent(), mVoice);
                    } else {
                        audioPlayer.playLocalPcm(item.getContent(), mVoice);
                    }
                    ((AnimationDrawable) mVoice.getDrawable()).start();

                    if (listener != null) {
                        LogUtils.debug("更新id： " + item.getId());
                        listener.onAudioRead(item.getId());
                    }
                }
            });
        }
    }

    public class OtherMessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.datetime)
        TextView mDatetime;
        @BindView(R.id.icon)
        SimpleDraweeView mIcon;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.iv_status)
        ImageView mIvStatus;
        @BindView(R.id.pb_jindu)
        ProgressBar mPbJindu;
        @BindView(R.id.tv_voice_time)
        TextView mTvVoiceTime;
        @BindView(R.id.message_layout)
        FrameLayout mMessageLayout;
        @BindView(R.id.textView2)
        TextView mTextView2;
        @BindView(R.id.progressBar1)
        ProgressBar mProgressBar1;
        @BindView(R.id.relativeLayout1)
        RelativeLayout mRelativeLayout1;

        public OtherMessageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(MessageData.OtherTextData item, final int position) {
            // Passes getSendType where the other holders pass getUserType as the last bindTime
            // argument. That argument does not affect which header is shown.
            bindTime(position, mDatetime, item.getCreated_at(), item.getSize(), item.getSendType());
            String devName = MinonixConstants.curDevName;
            if (StringUtils.isEmpty(devName)) {
                devName = MinonixConstants.curDevId;
            }
            bindSender(position, mName, mIcon, mProgressBar1, item.getImg(), item.getName(), item.getSendType(), item.getUserType());
            mTextView2.setText(item.getContent());
        }
    }

    /**
     * Once saveShowTime has marked a row, later binds reuse its stored showTime, so scrolling back
     * repeats the first decision, and an empty stored text keeps the header hidden. On a row's
     * first bind, the header is shown when the position is 0 or lastTime is null. Otherwise it
     * depends on how far the row's time is from lastTime.
     */
    public void bindTime(int position, TextView mDatetime, String createdAt, int length, String type) {
        Object o = items.get(position);
        String showTime = "";
        boolean isSet = false;
        if (o instanceof MessageData.OtherAudioData) {
            showTime = ((MessageData.OtherAudioData) o).getShowTime();
            isSet = ((MessageData.OtherAudioData) o).isSetTime();
        } else if (o instanceof MessageData.OtherTextData) {
            showTime = ((MessageData.OtherTextData) o).getShowTime();
            isSet = ((MessageData.OtherTextData) o).isSetTime();
        } else if (o instanceof MessageData.MineAudioData) {
            showTime = ((MessageData.MineAudioData) o).getShowTime();
            isSet = ((MessageData.MineAudioData) o).isSetTime();
        } else if (o instanceof MessageData.MineTextData) {
            showTime = ((MessageData.MineTextData) o).getShowTime();
            isSet = ((MessageData.MineTextData) o).isSetTime();
        }
        if (isSet) {
            if (StringUtils.isNotEmpty(showTime)) {
                mDatetime.setText(showTime);
                mDatetime.setVisibility(View.VISIBLE);
            } else {
                mDatetime.setVisibility(View.GONE);
            }
        } else {
            // createdAt is read as whole seconds and turned into milliseconds by appending three
            // zeros: "1500000000" becomes 1500000000000. A value that is not a decimal number
            // makes parseLong throw NumberFormatException.
            Long l = Long.parseLong(createdAt + "000");
            String s = TimeUtils.formatRelativeDate(l);
            // For example, with lastTime at 10:00, rows first bound at 10:03 and 10:04 both hide
            // their header. A row at 10:06 shows its header and moves lastTime to 10:06.
            if (position != 0 && lastTime != null) {
                Date date = new Date(l);
                // Rows less than five minutes (300000 ms) from lastTime hide their header and
                // keep lastTime. The gap is therefore measured from the last shown header, not
                // from the row above, and the outcome depends on the order in which rows are first
                // bound.
                if (Math.abs(date.getTime() - lastTime.getTime()) < 5 * 60 * 1000) {
                    mDatetime.setVisibility(View.GONE);
                    saveShowTime(position, o, "");
                } else {
                    mDatetime.setText(s);
                    mDatetime.setVisibility(View.VISIBLE);
                    saveShowTime(position, o, s);
                    lastTime = date;
                }
            } else {
                mDatetime.setText(s);
                mDatetime.setVisibility(View.VISIBLE);
                // Position 0 always shows its header and restarts the five-minute window from its
                // own time.
                lastTime = new Date(l);
                saveShowTime(position, o, s);
            }
        }
    }

    /**
     * Time of the most recently shown header, compared by bindTime on each row's first bind. It is
     * null until a header has been shown.
     */
    private Date lastTime;


    /**
     * Stores the header text on the row and marks it as set, so bindTime takes the cached branch
     * on later binds. o is the same object as items.get(position), so the class test and the casts
     * agree.
     */
    public void saveShowTime(int position, Object o, String s) {
        if (o instanceof MessageData.OtherAudioData) {
            ((MessageData.OtherAudioData) items.get(position)).setShowTime(s);
            ((MessageData.OtherAudioData) items.get(position)).setSetTime(true);
        } else if (o instanceof MessageData.OtherTextData) {
            ((MessageData.OtherTextData) items.get(position)).setShowTime(s);
            ((MessageData.OtherTextData) items.get(position)).setSetTime(true);
        } else if (o instanceof MessageData.MineAudioData) {
            ((MessageData.MineAudioData) items.get(position)).setShowTime(s);
            ((MessageData.MineAudioData) items.get(position)).setSetTime(true);
        } else if (o instanceof MessageData.MineTextData) {
            ((MessageData.MineTextData) items.get(position)).setShowTime(s);
            ((MessageData.MineTextData) items.get(position)).setSetTime(true);
        }
    }

    /**
     * When true, bindSender makes the name INVISIBLE, keeping its space, instead of filling it in.
     */
    private boolean hideStatus = false;

    /**
     * sender is the row's sendType. For "1", the avatar and nickname come from UserHelper and the
     * img and name arguments are not used. For anything else, a circular placeholder avatar is
     * chosen by type, and the name is shown with "-设备" appended when type is "device".
     */
    public void bindSender(int position, TextView mName, SimpleDraweeView mIcon, ProgressBar mPbJindu,
                           String img, String name, String sender, String type) {
        if ("1".equals(sender)) {
            FrescoImageUtils.loadCircleImageWithPlaceholder(mIcon, UserHelper.getAvatarUrl(), R.mipmap.pro_empty_icon);
        } else {
            // Device senders get the device_icon placeholder, and all other received rows get
            // pro_empty_icon.
            if ("device".equals(type)) {
                FrescoImageUtils.loadCircleImageWithPlaceholder(mIcon, "abc", R.mipmap.device_icon);
            } else {
                FrescoImageUtils.loadCircleImageWithPlaceholder(mIcon, "abc", R.mipmap.pro_empty_icon);
            }
        }
        if (hideStatus) {
            mName.setVisibility(View.INVISIBLE);
        } else {
            if ("1".equals(sender)) {
                mName.setText(UserHelper.getNickname2());
                mName.setVisibility(View.VISIBLE);
            } else {
                if ("device".equals(type)) {
                    mName.setText(name + "-设备");
                } else {
                    mName.setText(name);
                }
                mName.setVisibility(View.VISIBLE);
            }
        }
        // Every caller passes its mProgressBar1 here, so that bar is hidden on each bind.
        mPbJindu.setVisibility(View.GONE);
    }

    /**
     * Called with the message id each time a received audio row is tapped, after playback has been
     * started. It does not check whether the message was already read.
     */
    public interface ReadListener {
        void onAudioRead(String id);
    }

}
