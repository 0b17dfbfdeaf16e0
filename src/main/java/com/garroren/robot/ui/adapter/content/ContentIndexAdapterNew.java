/*
 * Shows a content index screen as a RecyclerView of mixed rows: banner rows, category rows of up
 * to four tiles, an optional custom image row, and a section row per module, each with its own
 * horizontal list. setData flattens the server entries into the shared items list, grouped by
 * kind. getItemViewType and onBindViewHolder both pick a holder from the runtime class of each
 * item, so the two instanceof chains must map classes to holders the same way. The banner row
 * draws from the adapter-level banners and bannerImages lists, not from its item object. Taps in
 * the holders look items up by adapter position and report ids and titles through the
 * OnItemClickListener set with setListener.
 */
package com.garroren.robot.ui.adapter.content;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.widget.banner_mz.MZBannerView;
import com.garroren.library.widget.banner_mz.holder.MZHolderCreator;
import com.garroren.library.widget.banner_mz.holder.MZViewHolder;
import com.garroren.robot.R;
import com.garroren.robot.bean.klm.index.CustomImgBean;
import com.garroren.robot.bean.minonix.content.ContentAdapterData;
import com.garroren.robot.bean.minonix.content.ContentIndexBean;
import com.garroren.robot.utils.DisplayUtils;
import com.garroren.robot.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ContentIndexAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    /**
     * Rows in display order. Each element is one of the ContentAdapterData row types, and its
     * class alone decides the row's view type and holder.
     */
    private List<Object> items;
    /**
     * Banner entries in the same order as bannerImages, so a page index from the carousel picks
     * the matching entry. buildItems refills this list for each banner entry.
     */
    private ArrayList<ContentAdapterData.BannerData> banners;
    /**
     * Image addresses, one per banner page, passed to the carousel as its page data. When this
     * list is empty, the banner row hides its carousel.
     */
    private ArrayList<String> bannerImages;
    /**
     * Receives all tap events. It may be null, in which case each click handler skips the
     * callback.
     */
    private OnItemClickListener listener;
    /**
     * The context is used to inflate every row layout and the nested adapters. All lists start
     * empty, so getItemCount returns 0 before setData is called.
     */
    public ContentIndexAdapterNew(Context context) {
        this.context=context;
        items=new ArrayList<>();
        banners=new ArrayList<>();
        bannerImages=new ArrayList<>();
    }
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all rows. A null list empties items; otherwise the rows are rebuilt from scratch.
     * Both branches call notifyDataSetChanged, so every row is redrawn because no finer change is
     * reported.
     */
    public void setData(ArrayList<ContentIndexBean.ContentItemBean> data, CustomImgBean customImgBean){
        if(data==null){
            items.clear();
            notifyDataSetChanged();
        }else{
            buildItems(data,customImgBean,true);
            notifyDataSetChanged();
        }
    }



    /**
     * Builds rows in a fixed group order regardless of server order: all banner entries first,
     * then "cls" entries, then the custom image, then "mod" sections; entries with any other attr
     * are skipped. Example: entries [mod A, banner B, cls C], each with categories, plus a custom
     * image give items [banner, categories, custom image, section A].
     */
    private void buildItems(ArrayList<ContentIndexBean.ContentItemBean> data, CustomImgBean customImgBean, boolean needClean){
        // With needClean false, the new rows would be appended to the existing ones; setData
        // always passes true.
        if(needClean&&items!=null){
            items.clear();
        }
        for (ContentIndexBean.ContentItemBean itemBean:data) {
            // Putting the literal first means a null attr simply fails the test instead of
            // throwing.
            if(!"banner".equals(itemBean.getAttr())){
                continue;
            }
            // The shared lists hold one banner entry's pages at a time, so after the loop they
            // describe the last banner entry processed.
            banners.clear();
            bannerImages.clear();
            // This row object carries no data. The banner holder reads the adapter-level lists
            // instead, so the row only marks where the carousel appears.
            ContentAdapterData.BannerDatas bannerDatas=new ContentAdapterData.BannerDatas();
            ArrayList<ContentAdapterData.BannerData> temp=new ArrayList<>();
            for (ContentIndexBean.ContentItemRowBean rowBean:itemBean.getCategories()){
                ContentAdapterData.BannerData bannerData=new ContentAdapterData.BannerData();
                bannerData.setId(rowBean.getId());
                bannerData.setAct(rowBean.getAct());
                bannerData.setTitle(rowBean.getTitle());
                bannerData.setThumb(rowBean.getThumb());
                bannerData.setImg(rowBean.getImg());
                bannerData.setHots(rowBean.isHots());
                bannerData.setContent(rowBean.getContent());
                bannerData.setName(rowBean.getName());
                bannerData.setDescription(rowBean.getDescription());
                temp.add(bannerData);
                // Page i of bannerImages and entry i of banners come from the same row, because
                // temp is appended to banners in the same order right after this loop.
                bannerImages.add(rowBean.getImg());
            }
            banners.addAll(temp);
            // An entry with no categories adds no row, so an empty banner or category group leaves
            // no blank space.
            if(temp.size()>0){
                items.add(bannerDatas);
            }
        }
        for (ContentIndexBean.ContentItemBean itemBean:data) {
            if(!"cls".equals(itemBean.getAttr())){
                continue;
            }
            ContentAdapterData.CategoryDatas categoryDatas=new ContentAdapterData.CategoryDatas();
            ArrayList<ContentAdapterData.CategoryData> temp=new ArrayList<>();
            for (ContentIndexBean.ContentItemRowBean rowBean:itemBean.getCategories()) {
                ContentAdapterData.CategoryData categoryData=new ContentAdapterData.CategoryData();
                categoryData.setId(rowBean.getId());
                categoryData.setTitle(rowBean.getTitle());
                categoryData.setDescription(rowBean.getDescription());
                categoryData.setImg(rowBean.getImg());
                categoryData.setAct(rowBean.getAct());
                temp.add(categoryData);
            }
            categoryDatas.setCategoryies(temp);
            if(temp.size()>0){
                items.add(categoryDatas);
            }
        }
        // The custom image row appears at most once, between the category rows and the sections,
        // and only when customImgBean is non-null.
        if (customImgBean!=null){
            ContentAdapterData.CustomImgData customImgData=new ContentAdapterData.CustomImgData();
            customImgData.setId(customImgBean.getData().getId());
            customImgData.setTitle(customImgBean.getData().getTitle());
            customImgData.setAction_img(customImgBean.getData().getAction_img());
            customImgData.setWeb_url(customImgBean.getData().getWeb_url());
            items.add(customImgData);
        }
        for (ContentIndexBean.ContentItemBean itemBean:data) {
            if(!"mod".equals(itemBean.getAttr())){
                continue;
            }
            // Each "mod" entry becomes one row whose nested list is built from its categories.
            // Unlike the other groups, this row is added even when there are no categories; its
            // holder then hides the list.
            ContentAdapterData.ZhuanJiTitleData zhuanJiTitleData=new ContentAdapterData.ZhuanJiTitleData();
            zhuanJiTitleData.setId(itemBean.getId());
            zhuanJiTitleData.setTitle(itemBean.getTitle());
            zhuanJiTitleData.setDescription(itemBean.getDescription());
            zhuanJiTitleData.setIcon(itemBean.getIcon());

            ArrayList<ContentAdapterData.ZhuanJiData> zhuanjis=new ArrayList<>();
            for (ContentIndexBean.ContentItemRowBean rowBean:itemBean.getCategories()){
                ContentAdapterData.ZhuanJiData zhuanjiData=new ContentAdapterData.ZhuanJiData();
                zhuanjiData.setId(rowBean.getId());
                zhuanjiData.setTitle(rowBean.getTitle());
                zhuanjiData.setDescription(rowBean.getDescription());
                zhuanjiData.setImg(rowBean.getImg());
                zhuanjiData.setThumb(rowBean.getThumb());
                zhuanjiData.setAct(rowBean.getAct());
                // Each item records its section's title, so a click in the nested list can report
                // which section it belongs to.
                zhuanjiData.setClassify(itemBean.getTitle());
                zhuanjis.add(zhuanjiData);
            }
            zhuanJiTitleData.setItems(zhuanjis);
            items.add(zhuanJiTitleData);
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if(i==ADAPTER_CLASSIFY){
            View view= LayoutInflater.from(context).inflate(R.layout.content_classify_item, viewGroup, false);
            return new ClassifyViewHolder(view);
        }else if(i==ADAPTER_ZHUANJI){
            View view= LayoutInflater.from(context).inflate(R.layout.content_zhuanji_item, viewGroup, false);
            return new ZhuanJiViewHolder(view);
        }else if(i==ADAPTER_BANNER){
            View view= LayoutInflater.from(context).inflate(R.layout.content_banner_item_new, viewGroup, false);
            return new BannerViewHolder(view);
        }else if(i==ADAPTER_CATEGORY){
            View view= LayoutInflater.from(context).inflate(R.layout.content_category_item, viewGroup, false);
            return new CategoryViewHolder(view);
        }else if(i==ADAPTER_CUSTOM_IMG){
            View view= LayoutInflater.from(context).inflate(R.layout.content_img_item, viewGroup, false);
            return new CustomImgViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // This dispatch by item class mirrors getItemViewType, so the cast to each holder type
        // holds while both chains map classes the same way.
        if(items.get(i) instanceof ContentAdapterData.ZhuanJiTitleData){
            ((ClassifyViewHolder)viewHolder).bindClassify((ContentAdapterData.ZhuanJiTitleData)items.get(i),i);
        }else if(items.get(i) instanceof ContentAdapterData.ZhuanJiData){
            ((ZhuanJiViewHolder)viewHolder).bindZhuanJi((ContentAdapterData.ZhuanJiData)items.get(i),i);
        }else if(items.get(i) instanceof ContentAdapterData.BannerDatas){
            ((BannerViewHolder)viewHolder).bindBanners((ContentAdapterData.BannerDatas)items.get(i),i);
        }else if(items.get(i) instanceof ContentAdapterData.CategoryDatas){
            ((CategoryViewHolder)viewHolder).bindCategories((ContentAdapterData.CategoryDatas)items.get(i),i);
        }else if(items.get(i) instanceof ContentAdapterData.CustomImgData){
            ((CustomImgViewHolder)viewHolder).bindCustomImg((ContentAdapterData.CustomImgData)items.get(i),i);
        }
    }

    @Override
    public int getItemCount() {
        // One row per element of items; nested list entries and banner pages are not counted.
        return items.size();
    }
    /**
     * View type codes. Only their distinctness matters: getItemViewType returns them and
     * onCreateViewHolder matches them.
     */
    private static final int ADAPTER_CLASSIFY=0x00;
    private static final int ADAPTER_ZHUANJI=0x01;
    private static final int ADAPTER_BANNER=0x02;
    private static final int ADAPTER_CATEGORY=0x03;
    private static final int ADAPTER_CUSTOM_IMG=0x04;
    @Override
    public int getItemViewType(int position) {
        // The row kind comes from the class of the item at that position, checked in the same
        // order as in onBindViewHolder.
        if(items.get(position) instanceof ContentAdapterData.ZhuanJiTitleData){
            return ADAPTER_CLASSIFY;
        }else if(items.get(position) instanceof ContentAdapterData.ZhuanJiData){
            return ADAPTER_ZHUANJI;
        }else if(items.get(position) instanceof ContentAdapterData.BannerDatas){
            return ADAPTER_BANNER;
        }else if(items.get(position) instanceof ContentAdapterData.CategoryDatas){
            return ADAPTER_CATEGORY;
        }else if(items.get(position) instanceof ContentAdapterData.CustomImgData){
            return ADAPTER_CUSTOM_IMG;
        }
        return -1;
    }

    /**
     * Subtracted from getAdapterPosition in each click handler before indexing items. Example: a
     * tap on the row at adapter position 3 reads items.get(2).
     */
    private int headerOffset=1;
    /**
     * Section row showing a title, an optional description, an "all" link and a horizontal list of
     * the section's items.
     */
    public class ClassifyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.classify_title)
        TextView mClassifyTitle;
        @BindView(R.id.classify_all)
        TextView mClassifyAll;
        @BindView(R.id.classify_desc)
        TextView mClassifyDesc;
        @BindView(R.id.classify_list)
        RecyclerView mClassifyList;
        public ClassifyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The listener is set once at creation and reads the position at tap time, so a
            // recycled holder reports whichever row it currently shows.
            mClassifyAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos=getAdapterPosition()-headerOffset;
                    if(listener!=null){
                        ContentAdapterData.ZhuanJiTitleData data=(ContentAdapterData.ZhuanJiTitleData) items.get(pos);
                        listener.onClassifyClick(pos,data.getId(),data.getTitle());
                    }
                }
            });
        }
        /**
         * Runs on every bind and creates a new nested adapter and layout manager each time,
         * replacing the ones left from the holder's previous row.
         */
        public void bindClassify(ContentAdapterData.ZhuanJiTitleData data,int pos){
            mClassifyTitle.setText(data.getTitle());
            // An empty description collapses the view with GONE, so it takes no space in the row.
            if(StringUtils.isNotEmpty(data.getDescription())){
                mClassifyDesc.setVisibility(View.VISIBLE);
                mClassifyDesc.setText(data.getDescription());
            }else{
                mClassifyDesc.setVisibility(View.GONE);
            }
            if(data.getItems()==null|data.getItems().size()==0){
                mClassifyList.setVisibility(View.GONE);
            }else{
                mClassifyList.setVisibility(View.VISIBLE);
                ContentIndexItemAdapter itemAdapter=new ContentIndexItemAdapter(context);
                itemAdapter.setData(data.getItems());
                itemAdapter.setClickListener(new ContentIndexItemAdapter.ZhuanJiClickListener() {
                    @Override
                    public void onZhuanJiClick(int pos, String id, String title, String act, String classifyName) {
                        // Nested clicks are forwarded unchanged to the outer listener. The
                        // listener field is read at click time, so one set after binding still
                        // receives them.
                        if(listener!=null){
                            listener.onZhuanJiClick2(pos,id,title,act,classifyName);
                        }
                    }
                });
                // The list's height is taken from its first child: that child's measured height
                // plus 60 dp in pixels; before any child exists, the normal measure is used.
                // Example: a 120 px first child on a screen where 60 dp is 180 px gives a 300 px
                // list, with the width taken from the width spec.
                mClassifyList.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false){
                    @Override
                    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                        if (mClassifyList.getChildCount() > 0) {
                            // A view for position 0 is fetched from the recycler only so it can be
                            // measured and its height read.
                            View view = recycler.getViewForPosition(0);
                            measureChild(view, widthSpec, heightSpec);
                            setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), view.getMeasuredHeight() + DisplayUtils.dpToPx(context,60.0F));
                        } else {
                            super.onMeasure(recycler, state, widthSpec, heightSpec);
                        }
                    }
                });
                mClassifyList.setAdapter(itemAdapter);
            }
        }
    }

    /**
     * Single list item row showing an image, a title and a description. A tap reports the item
     * together with its section title.
     */
    public class ZhuanJiViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.content_item_img)
        SimpleDraweeView mContentItemImg;
        @BindView(R.id.content_item_title)
        TextView mContentItemTitle;
        @BindView(R.id.content_item_desc)
        TextView mContentItemDesc;
        @BindView(R.id.content_item_layout)
        RelativeLayout mContentItemLayout;
        @BindView(R.id.line)
        View mLine;
        public ZhuanJiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void bindZhuanJi(ContentAdapterData.ZhuanJiData data,int position){
            FrescoImageUtils.loadImage(mContentItemImg,data.getImg());
            mContentItemTitle.setText(data.getTitle());
            if(StringUtils.isNotEmpty(data.getDescription())){
                mContentItemDesc.setText(data.getDescription());
            }
        }
        @OnClick(R.id.content_item_layout)
        public void onViewClicked() {
            // The position is read when tapped, so it matches the row the recycled holder shows at
            // that moment.
            int pos=getAdapterPosition()-headerOffset;
            LogUtils.debug("pos : "+pos);
            if(listener!=null){
                ContentAdapterData.ZhuanJiData data=(ContentAdapterData.ZhuanJiData) items.get(pos);
                listener.onZhuanJiClick2(pos,data.getId(),data.getTitle(),data.getAct(),data.getClassify());
            }
        }
    }
    /**
     * Page holder for the carousel. It inflates one page layout and loads that page's image
     * address into it with rounded corners. createView must run before bindView, because it is
     * what sets image.
     */
    public static class BannerImageHolder implements MZViewHolder<String> {
        private SimpleDraweeView image;
        @Override
        public View createView(Context context) {
            // Inflated with a null parent, so the carousel adds the view to its own container
            // afterwards.
            View view= LayoutInflater.from(context).inflate(R.layout.content_banner_img_item_new, null);
            image=(SimpleDraweeView) view.findViewById(R.id.banner_img);
            return view;
        }

        @Override
        public void bindView(Context context, int position, String data) {
            FrescoImageUtils.loadRoundedImage(image,data);
        }
    }

    /**
     * Row holding the banner carousel. Its pages and click data come from the adapter's banners
     * and bannerImages lists.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.index_banner)
        MZBannerView mIndexBanner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        /**
         * The bannerDatas argument is not read. The carousel is driven by bannerImages and
         * banners, which buildItems fills together.
         */
        public void bindBanners(ContentAdapterData.BannerDatas bannerDatas,int position){
            if(bannerImages.size()==0){
                mIndexBanner.setVisibility(View.GONE);
            }else{
                mIndexBanner.setVisibility(View.VISIBLE);
                // The page index from the carousel indexes banners directly, so banners and
                // bannerImages must keep the same length and order.
                mIndexBanner.setBannerPageClickListener(new MZBannerView.OnBannerPageClickListener() {
                    @Override
                    public void onBannerPageClick(View view, int pos) {
                        LogUtils.debug("banner pos : "+pos);
                        if(listener!=null){
                            listener.onBannerClick(pos,banners.get(pos).getId(),banners.get(pos).getAct(),banners.get(pos).getContent());
                        }
                    }
                });
                // The creator returns a fresh BannerImageHolder on each call, so every page gets
                // its own image view.
                mIndexBanner.setPages(bannerImages, new MZHolderCreator() {
                    @Override
                    public MZViewHolder createViewHolder() {
                        return createHolder();
                    }
                    public BannerImageHolder createHolder() {
                        return new BannerImageHolder();
                    }
                });
                mIndexBanner.start();
            }
        }
    }

    /**
     * Row of up to four fixed category tiles; each tile's container is the clickable view.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.category1_img)
        SimpleDraweeView mCategory1Img;
        @BindView(R.id.category1_name)
        TextView mCategory1Name;
        @BindView(R.id.category1)
        RelativeLayout mCategory1;
        @BindView(R.id.category2_img)
        SimpleDraweeView mCategory2Img;
        @BindView(R.id.category2_name)
        TextView mCategory2Name;
        @BindView(R.id.category2)
        RelativeLayout mCategory2;
        @BindView(R.id.category3_img)
        SimpleDraweeView mCategory3Img;
        @BindView(R.id.category3_name)
        TextView mCategory3Name;
        @BindView(R.id.category3)
        RelativeLayout mCategory3;
        @BindView(R.id.category4_img)
        SimpleDraweeView mCategory4Img;
        @BindView(R.id.category4_name)
        TextView mCategory4Name;
        @BindView(R.id.category4)
        RelativeLayout mCategory4;
        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void bindCategories(ContentAdapterData.CategoryDatas categoryDatas,int pos){
            // Only indexes 0 to 3 have a slot; later entries match no case and are not shown.
            // Slots with no entry are made invisible so they show nothing and take no taps.
            int size=categoryDatas.getCategoryies().size();
            mCategory1.setVisibility(size>0?View.VISIBLE:View.INVISIBLE);
            mCategory2.setVisibility(size>1?View.VISIBLE:View.INVISIBLE);
            mCategory3.setVisibility(size>2?View.VISIBLE:View.INVISIBLE);
            mCategory4.setVisibility(size>3?View.VISIBLE:View.INVISIBLE);
            for (int i=0;i<size;i++){
                ContentAdapterData.CategoryData categoryData=categoryDatas.getCategoryies().get(i);
                switch (i){
                    case 0:
                        mCategory1Name.setText(categoryData.getTitle());
                        FrescoImageUtils.loadImage(mCategory1Img,categoryData.getImg());
                        break;
                    case 1:
                        mCategory2Name.setText(categoryData.getTitle());
                        FrescoImageUtils.loadImage(mCategory2Img,categoryData.getImg());
                        break;
                    case 2:
                        mCategory3Name.setText(categoryData.getTitle());
                        FrescoImageUtils.loadImage(mCategory3Img,categoryData.getImg());
                        break;
                    case 3:
                        mCategory4Name.setText(categoryData.getTitle());
                        FrescoImageUtils.loadImage(mCategory4Img,categoryData.getImg());
                        break;
                }
            }
        }
        /**
         * All four containers share this handler, and the view id decides which list index, 0 to
         * 3, is reported along with the row position. Slots beyond the list's size are invisible
         * and take no taps, so the index read here exists.
         */
        @OnClick({R.id.category1, R.id.category2, R.id.category3, R.id.category4})
        public void onViewClicked(View view) {
            int pos=getAdapterPosition()-headerOffset;
            LogUtils.debug("pos : "+pos);
            ContentAdapterData.CategoryDatas categoryDatas=(ContentAdapterData.CategoryDatas) items.get(pos);
            switch (view.getId()) {
                case R.id.category1:
                    if(listener!=null){
                        ContentAdapterData.CategoryData data=categoryDatas.getCategoryies().get(0);
                        listener.onCategoryClick(pos,data.getId(),data.getTitle());
                    }
                    break;
                case R.id.category2:
                    if(listener!=null){
                        ContentAdapterData.CategoryData data=categoryDatas.getCategoryies().get(1);
                        listener.onCategoryClick(pos,data.getId(),data.getTitle());
                    }
                    break;
                case R.id.category3:
                    if(listener!=null){
                        ContentAdapterData.CategoryData data=categoryDatas.getCategoryies().get(2);
                        listener.onCategoryClick(pos,data.getId(),data.getTitle());
                    }
                    break;
                case R.id.category4:
                    if(listener!=null){
                        ContentAdapterData.CategoryData data=categoryDatas.getCategoryies().get(3);
                        listener.onCategoryClick(pos,data.getId(),data.getTitle());
                    }
                    break;
            }
        }
    }

    /**
     * Row showing the custom image. A tap reports its title and web address.
     */
    public class CustomImgViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.custom_title)
        TextView mCustomTitle;
        @BindView(R.id.custom_img)
        SimpleDraweeView mCustomImg;
        public CustomImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void bindCustomImg(ContentAdapterData.CustomImgData data,int pos){
            FrescoImageUtils.loadRoundedImageDefault(mCustomImg,data.getAction_img());
        }
        @OnClick(R.id.custom_img)
        public void onViewClicked() {
            // The row is looked up by position at tap time, so the data matches whatever the
            // recycled holder currently shows.
            int pos=getAdapterPosition()-headerOffset;
            LogUtils.debug("pos : "+pos);
            ContentAdapterData.CustomImgData data=(ContentAdapterData.CustomImgData) items.get(pos);
            if(listener!=null){
                listener.onCustomImgClick(pos,data.getTitle(),data.getWeb_url());
            }
        }
    }
    /**
     * Tap callbacks. Each receives a position and the id or strings of the tapped entry;
     * onZhuanJiClick2 is called both by this adapter's list item rows and by the nested section
     * lists.
     */
    public interface OnItemClickListener{
        void onClassifyClick(int pos,String id,String title);
        void onZhuanJiClick2(int pos,String id,String title,String act,String classifyName);
        /**
         * Here pos is the carousel page index, not a row position.
         */
        void onBannerClick(int pos,String id,String act,String content);
        void onCategoryClick(int pos,String id,String title);
        void onCustomImgClick(int pos,String title,String url);
    }
}
