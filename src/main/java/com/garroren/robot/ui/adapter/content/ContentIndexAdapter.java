/*
 * Feeds a RecyclerView home screen built from a list of ContentItemBean. setItems turns the raw
 * beans into display objects in items. getItemViewType, onCreateViewHolder and onBindViewHolder
 * then pick a row kind by the class of each element. Banner rows read the adapter's shared banners
 * and bannerImages lists rather than their own element, while the title, album and category click
 * handlers look up their element in items at the adapter position minus positionOffset. All clicks
 * are reported through the optional ContentClickListener.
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
import com.garroren.robot.bean.minonix.content.ContentAdapterData;
import com.garroren.robot.bean.minonix.content.ContentIndexBean;
import com.garroren.robot.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ContentIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and passed on to the nested item adapters.
     */
    private Context context;

    /**
     * Display rows in order. It holds the BannerDatas, CategoryDatas and ZhuanJiTitleData objects
     * built by parseItems; getItemViewType also accepts ZhuanJiData.
     */
    private List<Object> items;
    /**
     * Rows of the most recent banner bean. Index i here matches index i in bannerImages, which is
     * how a banner page click at pos finds its id and title.
     */
    private ArrayList<ContentAdapterData.BannerData> banners;
    /**
     * Image URLs handed to the banner view as its pages, one per entry in banners.
     */
    private ArrayList<String> bannerImages;
    /**
     * Subtracted from getAdapterPosition in the click handlers before indexing items, and set to 1
     * in the constructor. Example: a click on the row at adapter position 3 reads items.get(2) and
     * reports pos 2.
     */
    private int positionOffset;
    /**
     * May be null; every callback site checks it before use.
     */
    private ContentClickListener listener;

    /**
     * Callbacks for the four clickable parts of the list. For title, album-row and category
     * clicks, position is the offset list index. For entries clicked inside a title row it is the
     * nested list's own index, and for banners it is the page index. onContentClick also carries
     * the album title taken from the parent 'mod' bean.
     */
    public interface ContentClickListener {
        public void onTitleClick(int position, String id, String title);

        public void onContentClick(int position, String id, String title, String classify);

        public void onCategoryClick(int position, String id, String title);

        public void onBannerClick(int position, String id, String title);
    }

    public void setListener(ContentClickListener listener) {
        this.listener = listener;
    }


    public ContentIndexAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.banners = new ArrayList<>();
        this.bannerImages = new ArrayList<>();
        positionOffset = 1;
    }

    /**
     * A null list empties the adapter; otherwise parseItems replaces the old rows. Both paths call
     * notifyDataSetChanged, so the whole list is rebound.
     */
    public void setItems(ArrayList<ContentIndexBean.ContentItemBean> items) {
        if (null == items) {
            this.items.clear();
            notifyDataSetChanged();
            return;
        }
        parseItems(items, true);
        notifyDataSetChanged();
    }

    /**
     * 解析数据
     *
     * @param items 原始数据
     * @param clear 是否清除原有数据
     */
    private void parseItems(ArrayList<ContentIndexBean.ContentItemBean> items, boolean clear) {
        // banners and bannerImages are not touched here; they are reset only when a banner bean is
        // met.
        if (clear && this.items != null) {
            this.items.clear();
        }
        // The list is walked three times so rows come out grouped by kind whatever the input
        // order: banner first, then 'cls' categories, then 'mod' albums. Example: input [mod A,
        // banner B, cls C] yields [BannerDatas, CategoryDatas, ZhuanJiTitleData A].
        for (ContentIndexBean.ContentItemBean item : items) {
            if ("banner".equals(item.getAttr())) {
                // Each banner bean replaces the shared lists. If several banner beans arrive, only
                // the last one's rows stay in banners and bannerImages, while a BannerDatas row is
                // still added for each non-empty one.
                banners.clear();
                bannerImages.clear();
                // The BannerDatas row is left empty. It only marks where the banner goes, since
                // BannerViewHolder reads the shared lists.
                ContentAdapterData.BannerDatas bannerDatas = new ContentAdapterData.BannerDatas();
                ArrayList<ContentAdapterData.BannerData> bannerList = new ArrayList<>();
                for (ContentIndexBean.ContentItemRowBean rowBean : item.getCategories()) {
                    ContentAdapterData.BannerData bannerData = new ContentAdapterData.BannerData();
                    bannerData.setId(rowBean.getId());
                    bannerData.setAct(rowBean.getAct());
                    bannerData.setTitle(rowBean.getTitle());
                    bannerData.setThumb(rowBean.getThumb());
                    bannerData.setImg(rowBean.getImg());
                    bannerData.setHots(rowBean.isHots());
                    bannerData.setContent(rowBean.getContent());
                    bannerData.setName(rowBean.getName());
                    bannerData.setDescription(rowBean.getDescription());
                    bannerList.add(bannerData);
                    //扩展一个用于显示的banner列表
                    bannerImages.add(rowBean.getImg());
                }
                banners.addAll(bannerList);
                // A banner bean with no rows adds no banner row, though the shared lists were
                // still cleared above.
                if (bannerList.size() > 0) {
                    this.items.add(bannerDatas);
                }
            }
        }
        for (ContentIndexBean.ContentItemBean item : items) {
            if ("cls".equals(item.getAttr())) {
                // One CategoryDatas is built per 'cls' bean with all of its rows; the holder shows
                // at most four of them.
                ContentAdapterData.CategoryDatas categoryDatas = new ContentAdapterData.CategoryDatas();
                ArrayList<ContentAdapterData.CategoryData> categoryList = new ArrayList<>();
                for (ContentIndexBean.ContentItemRowBean rowBean : item.getCategories()) {
                    ContentAdapterData.CategoryData categoryData = new ContentAdapterData.CategoryData();
                    categoryData.setId(rowBean.getId());
                    categoryData.setTitle(rowBean.getTitle());
                    categoryData.setDescription(rowBean.getDescription());
                    categoryData.setImg(rowBean.getImg());
                    categoryData.setAct(rowBean.getAct());
                    categoryList.add(categoryData);
                }
                categoryDatas.setCategoryies(categoryList);
                // Empty category beans add no row.
                if (categoryList.size() > 0) {
                    this.items.add(categoryDatas);
                }
            }
        }
        //第三次循环取专辑数据
        for (ContentIndexBean.ContentItemBean item : items) {
            if ("mod".equals(item.getAttr())) {
                // Every 'mod' bean becomes one title row, even when it has no entries. Its entries
                // are attached to that row and shown in its nested horizontal list rather than as
                // separate rows.
                ContentAdapterData.ZhuanJiTitleData zhuanJiTitleData = new ContentAdapterData.ZhuanJiTitleData();
                zhuanJiTitleData.setId(item.getId());
                zhuanJiTitleData.setTitle(item.getTitle());
                zhuanJiTitleData.setDescription(item.getDescription());
                zhuanJiTitleData.setIcon(item.getIcon());
                ArrayList<ContentAdapterData.ZhuanJiData> zhuanJiList = new ArrayList<>();
                for (ContentIndexBean.ContentItemRowBean categoryBean : item.getCategories()) {
                    ContentAdapterData.ZhuanJiData zhuanJiData = new ContentAdapterData.ZhuanJiData();
                    zhuanJiData.setId(categoryBean.getId());
                    zhuanJiData.setTitle(categoryBean.getTitle());
                    zhuanJiData.setDescription(categoryBean.getDescription());
                    zhuanJiData.setImg(categoryBean.getImg());
                    zhuanJiData.setThumb(categoryBean.getThumb());
                    zhuanJiData.setAct(categoryBean.getAct());
                    // Each entry records the parent album title as its classify, which is passed
                    // back through onContentClick.
                    zhuanJiData.setClassify(item.getTitle());
                    zhuanJiList.add(zhuanJiData);
                }
                zhuanJiTitleData.setItems(zhuanJiList);
                this.items.add(zhuanJiTitleData);
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type numbers match getItemViewType: 0 is the title row with a nested list, 1 a
        // single album entry, 2 the banner, 3 the category grid.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.content_classify_item, parent, false);
            return new ClassifyViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.content_zhuanji_item, parent, false);
            return new ZhuanJiViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.content_banner_item,
                    parent, false);
            return new BannerViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.content_category_item,
                    parent, false);
            return new CategoryViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Casts the holder by the element's class, which agrees with the type chosen in
        // getItemViewType for the same position. Elements of any other class are not bound.
        if (items.get(position) instanceof ContentAdapterData.ZhuanJiTitleData) {
            ((ClassifyViewHolder) holder).bindData((ContentAdapterData.ZhuanJiTitleData)
                    items.get(position), position);
        } else if (items.get(position) instanceof ContentAdapterData.ZhuanJiData) {
            ((ZhuanJiViewHolder) holder).bindData(
                    (ContentAdapterData.ZhuanJiData) items.get(position), position);
        } else if (items.get(position) instanceof ContentAdapterData.BannerDatas) {
            ((BannerViewHolder) holder).bindData((ContentAdapterData.BannerDatas)
                    items.get(position), position);
        } else if (items.get(position) instanceof ContentAdapterData.CategoryDatas) {
            ((CategoryViewHolder) holder).bindData((ContentAdapterData.CategoryDatas)
                    items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Chooses the layout by element class; anything else gives -1.
        if (items.get(position) instanceof ContentAdapterData.ZhuanJiTitleData) {
            return 0;
        } else if (items.get(position) instanceof ContentAdapterData.ZhuanJiData) {
            return 1;
        } else if (items.get(position) instanceof ContentAdapterData.BannerDatas) {
            return 2;
        } else if (items.get(position) instanceof ContentAdapterData.CategoryDatas) {
            return 3;
        } else {
            return -1;
        }
    }

    /**
     * Header row of one album group: title, optional description, an 'all' link and a horizontal
     * list of the group's entries.
     */
    public class ClassifyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classify_title)
        TextView mClassifyTitle;
        @BindView(R.id.classify_all)
        TextView mClassifyAll;
        @BindView(R.id.classify_desc)
        TextView mClassifyDesc;
        @BindView(R.id.classify_list)
        RecyclerView mClassifyList;

        public ClassifyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Clicks on the 'all' text report the group's id and title. The element is read from
            // items at the offset position, so it must be a ZhuanJiTitleData there or the cast
            // throws.
            mClassifyAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition() - positionOffset;
                    if (null != listener) {
                        ContentAdapterData.ZhuanJiTitleData data = (ContentAdapterData
                                .ZhuanJiTitleData) items.get(pos);
                        listener.onTitleClick(pos, data.getId(), data.getTitle());
                    }
                }
            });
        }

        /**
         * Each bind creates a fresh ContentIndexItemAdapter and layout manager, and setAdapter
         * replaces whatever a recycled row showed before.
         */
        public void bindData(ContentAdapterData.ZhuanJiTitleData data, final int pos) {
            mClassifyTitle.setText(data.getTitle());
            // An empty description collapses its view with GONE, so the row takes no space for it.
            if (StringUtils.isNotEmpty(data.getDescription())) {
                mClassifyDesc.setVisibility(View.VISIBLE);
                mClassifyDesc.setText(data.getDescription());
            } else {
                mClassifyDesc.setVisibility(View.GONE);
            }
            if (null == data.getItems() | data.getItems().size() == 0) {
                mClassifyList.setVisibility(View.GONE);
            } else {
                mClassifyList.setVisibility(View.VISIBLE);
                ContentIndexItemAdapter adapter = new ContentIndexItemAdapter(context);
                adapter.setData(data.getItems());
                // Clicks on nested entries are forwarded as onContentClick; the act value is not
                // passed on.
                adapter.setClickListener(new ContentIndexItemAdapter.ZhuanJiClickListener() {
                    @Override
                    public void onZhuanJiClick(int pos, String id, String title, String act,
                                               String classify) {
                        if (null != listener) {
                            listener.onContentClick(pos, id, title, classify);
                        }
                    }
                });
                mClassifyList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager
                        .HORIZONTAL, false));
                mClassifyList.setAdapter(adapter);
            }
        }
    }

    /**
     * Row for a single album entry with image, title and description. A click on it reports the
     * entry's id, title and classify.
     */
    public class ZhuanJiViewHolder extends RecyclerView.ViewHolder {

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

        public ZhuanJiViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        @OnClick(R.id.content_item_layout)
        public void onViewClicked() {
            // Uses the same offset index as the other handlers, and the element at that index must
            // be a ZhuanJiData for the cast to succeed.
            int pos = getAdapterPosition() - positionOffset;
            LogUtils.debug("pos : " + pos);
            if (null != listener) {
                ContentAdapterData.ZhuanJiData data = (ContentAdapterData.ZhuanJiData) items.get(pos);
                listener.onContentClick(pos, data.getId(), data.getTitle(), data.getClassify());
            }
        }


        public void bindData(ContentAdapterData.ZhuanJiData data, int position) {
            FrescoImageUtils.loadImage(mContentItemImg, data.getImg());
            mContentItemTitle.setText(data.getTitle());
            // An empty description leaves the text view as it was; no visibility change is made
            // here.
            if (StringUtils.isNotEmpty(data.getDescription())) {
                mContentItemDesc.setText(data.getDescription());
            }
        }
    }


    /**
     * Grid of up to four category tiles filled from one CategoryDatas. The slots are fixed fields,
     * so entries past the fourth are never shown.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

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

        public CategoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * One handler serves all four tiles. The view id selects entry index 0 to 3 in the
         * CategoryDatas at the offset position. Example: a click on category3 reports
         * getCategoryies().get(2).
         */
        @OnClick({R.id.category1, R.id.category2, R.id.category3, R.id.category4})
        public void onViewClicked(View view) {
            int pos = getAdapterPosition() - positionOffset;
            LogUtils.debug("pos : " + pos);
            // This cast runs before the listener check, so it happens even when no listener is
            // set.
            ContentAdapterData.CategoryDatas data = (ContentAdapterData.CategoryDatas) items.get(pos);
            ContentAdapterData.CategoryData temp;
            switch (view.getId()) {
                case R.id.category1:
                    if (null != listener) {
                        temp = data.getCategoryies().get(0);
                        listener.onCategoryClick(pos, temp.getId(), temp.getTitle());
                    }
                    break;
                case R.id.category2:
                    if (null != listener) {
                        temp = data.getCategoryies().get(1);
                        listener.onCategoryClick(pos, temp.getId(), temp.getTitle());
                    }
                    break;
                case R.id.category3:
                    if (null != listener) {
                        temp = data.getCategoryies().get(2);
                        listener.onCategoryClick(pos, temp.getId(), temp.getTitle());
                    }
                    break;
                case R.id.category4:
                    if (null != listener) {
                        temp = data.getCategoryies().get(3);
                        listener.onCategoryClick(pos, temp.getId(), temp.getTitle());
                    }
                    break;
            }
        }

        public void bindData(ContentAdapterData.CategoryDatas data, int position) {
            ContentAdapterData.CategoryData temp;
            // INVISIBLE rather than GONE keeps the space of empty slots, so the tiles stay in
            // place. Example: count 2 shows tiles 1 and 2 and leaves 3 and 4 blank but sized.
            int count = data.getCategoryies().size();
            mCategory1.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
            mCategory2.setVisibility(count > 1 ? View.VISIBLE : View.INVISIBLE);
            mCategory3.setVisibility(count > 2 ? View.VISIBLE : View.INVISIBLE);
            mCategory4.setVisibility(count > 3 ? View.VISIBLE : View.INVISIBLE);
            // The switch covers only indices 0 to 3, so a fifth or later entry is skipped.
            for (int i = 0; i < data.getCategoryies().size(); i++) {
                temp = data.getCategoryies().get(i);
                switch (i) {
                    case 0:
                        mCategory1Name.setText(temp.getTitle());
                        FrescoImageUtils.loadImage(mCategory1Img, temp.getImg());
                        break;
                    case 1:
                        mCategory2Name.setText(temp.getTitle());
                        FrescoImageUtils.loadImage(mCategory2Img, temp.getImg());
                        break;
                    case 2:
                        mCategory3Name.setText(temp.getTitle());
                        FrescoImageUtils.loadImage(mCategory3Img, temp.getImg());
                        break;
                    case 3:
                        mCategory4Name.setText(temp.getTitle());
                        FrescoImageUtils.loadImage(mCategory4Img, temp.getImg());
                        break;
                }
            }
        }
    }


    /**
     * Page view for the banner carousel. createView inflates one image page and keeps its image
     * view, then bindView loads the URL into that same view with rounded corners. bindView
     * therefore relies on createView having run on this instance.
     */
    public static class BannerImageHolder implements MZViewHolder<String> {
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            // Inflated with no parent, so the layout's root layout_* attributes are not applied.
            View view = LayoutInflater.from(context).inflate(R.layout.content_banner_img_item, null);
            imageView = (SimpleDraweeView) view.findViewById(R.id.banner_img);
            return view;
        }

        @Override
        public void bindView(Context context, int position, String data) {
            FrescoImageUtils.loadRoundedImage(imageView, data);
        }

    }

    /**
     * Row hosting the banner carousel. It does not read its BannerDatas argument and draws instead
     * from the adapter's shared banners and bannerImages.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.index_banner)
        MZBannerView mIndexBanner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(ContentAdapterData.BannerDatas data, int position) {
            // With no images the carousel is hidden and not started.
            if (bannerImages.size() == 0) {
                mIndexBanner.setVisibility(View.GONE);
                return;
            }
            mIndexBanner.setVisibility(View.VISIBLE);

            // The page index pos indexes banners directly, with no offset, because banners and
            // bannerImages are filled in step.
            mIndexBanner.setBannerPageClickListener(new MZBannerView.OnBannerPageClickListener() {
                @Override
                public void onBannerPageClick(View view, int pos) {
                    LogUtils.debug("banner pos : " + pos);
                    if (null != listener) {
                        listener.onBannerClick(pos, banners.get(pos).getId(), banners.get(pos).getTitle());
                    }
                }
            });
            // Hands over the URL list and a factory that makes a new BannerImageHolder on each
            // call.
            mIndexBanner.setPages(bannerImages, new MZHolderCreator<BannerImageHolder>() {
                @Override
                public BannerImageHolder createViewHolder() {
                    return new BannerImageHolder();
                }
            });
            // Started on every bind, after the pages are set.
            mIndexBanner.start();
        }
    }

}
