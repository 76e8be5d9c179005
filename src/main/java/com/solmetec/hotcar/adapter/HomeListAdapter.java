/*
 * Shows a mixed home feed in one RecyclerView. getItemViewType maps each item's class to a view
 * type, and for feed cards it uses the server layout type. onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder routes that holder to a bind method that fills it from the
 * item. Card sizes are computed once from the screen width in the constructor and shared by the
 * bind methods; several holders size their layout only on first bind and mark this with the view
 * tag, so recycled holders skip the step. The banner controller is kept on the adapter and updated
 * through refreshBanner.
 */
package com.solmetec.hotcar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.WebActivity;
import com.solmetec.hotcar.bean.HomeListBean;
import com.solmetec.hotcar.entity.BannerEntity;
import com.solmetec.hotcar.entity.NoneEntity;
import com.solmetec.hotcar.entity.WebEntity;
import com.solmetec.hotcar.entity.homepage.HomeListBrandEntity;
import com.solmetec.hotcar.entity.homepage.HomeListLabelEntity;
import com.solmetec.hotcar.entity.homepage.HomeListSubjectEntity;
import com.solmetec.hotcar.entity.homepage.HomeListSubjectListEntity;
import com.solmetec.hotcar.ui.banner.BannerController;
import com.solmetec.hotcar.util.AnalyticsUtil;
import com.solmetec.hotcar.util.DensityUtil;
import com.solmetec.hotcar.util.ScreenUtil;
import com.solmetec.hotcar.util.ShareReporter;
import com.solmetec.hotcar.util.image.GlideUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeListAdapter extends BaseListAdapter {

    /**
     * Returned for an item of no known class; onCreateViewHolder has no case for it.
     */
    private static final int TYPE_INVALID = -1;

    private static final int TYPE_BANNER = 0;

    private static final int TYPE_LARGE = 1;

    private static final int TYPE_TINY = 2;

    private static final int TYPE_THREE = 3;

    private static final int TYPE_NONE = 4;

    private static final int TYPE_WEB = 5;

    private static final int TYPE_LABEL = 6;

    private static final int TYPE_SUBJECT_LIST = 7;

    private static final int TYPE_BRAND = 8;

    private static final int TYPE_QUESTION = 9;

    private static final int TYPE_LARGE_SUBJECT = 10;

    private static final int TYPE_TINY_SUBJECT = 11;

    /**
     * Shares the value 1 with TYPE_LARGE, so a card whose layout type is not 1 to 3 gets the large
     * video layout.
     */
    private static final int TYPE_DEFAULT = 1;

    private int cardWidth;

    private int cardHeight;

    private int smallCardWidth;

    private int smallCardHeight;

    private int tinyCardWidth;

    private int tinyCardHeight;


    /**
     * Built by the first bindBanner call from that holder's pager, indicator and image, then kept
     * for the adapter's life; refreshBanner feeds it later banner lists.
     */
    private BannerController bannerController;

    public HomeListAdapter(Context context, List items) {
        super(context, items);
        // Sizes are computed only here, so they reflect the screen width at construction.
        computeSizes();
    }

    /**
     * Example with a 1080 px screen where dpToPx(30) gives 90 and dpToPx(6) gives 18: the large
     * card is 990 by 495, the three-image card is (1080 - 18) / 3 = 354 by 236, and the tiny card
     * is 360 by 240. Integer division drops any remainder.
     */
    private void computeSizes() {
        int screenWidth = ScreenUtil.getScreenWidth(context);
        cardWidth = screenWidth - DensityUtil.dpToPx(30.0f);
        cardHeight = cardWidth / 2;
        smallCardWidth = (screenWidth - DensityUtil.dpToPx(6.0f)) / 3;
        smallCardHeight = smallCardWidth * 2 / 3;
        tinyCardWidth = screenWidth / 3;
        tinyCardHeight = tinyCardWidth * 2 / 3;
    }

    /**
     * The item's class decides the type; list beans supply their own layout type, 1 to 3.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof BannerEntity)
            return TYPE_BANNER;
        else if (item instanceof HomeListBean.DataBean.ListBean) {
            // The server-provided layout type is returned when it is a card layout; any other
            // value gets the default large layout rather than a holder that cannot bind a card.
            int layoutType = ((HomeListBean.DataBean.ListBean) item).getLayoutType();
            return layoutType >= TYPE_LARGE && layoutType <= TYPE_THREE ? layoutType : TYPE_DEFAULT;
        } else if (item instanceof WebEntity) {
            return TYPE_WEB;
        } else if (item instanceof NoneEntity) {
            return TYPE_NONE;
        } else if (item instanceof HomeListLabelEntity) {
            return TYPE_LABEL;
        } else if (item instanceof HomeListSubjectListEntity) {
            return TYPE_SUBJECT_LIST;
        } else if (item instanceof HomeListBrandEntity) {
            return TYPE_BRAND;
        } else if (item instanceof HomeListBean.DataBean.QuestionBean) {
            return TYPE_QUESTION;
        } else if (item instanceof HomeListSubjectEntity) {
            // Subject entities split on isLarge into the two subject view types, which use
            // different layouts but the same SubjectHolder binding.
            if (((HomeListSubjectEntity) items.get(position)).isLarge()) {
                return TYPE_LARGE_SUBJECT;
            } else {
                return TYPE_TINY_SUBJECT;
            }
        }
        return TYPE_INVALID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type maps to one holder class and layout; the TYPE_LARGE case also serves
        // TYPE_DEFAULT because both equal 1.
        switch (viewType) {
            case TYPE_BANNER:
                return new BannerHolder(inflate(parent, R.layout.item_list_banner));
            case TYPE_LARGE:
                return new VideoHolder(inflate(parent, R.layout.item_list_large));
            case TYPE_TINY:
                return new SingleImageHolder(inflate(parent, R.layout.item_list_tiny));
            case TYPE_THREE:
                return new ThreeImageHolder(inflate(parent, R.layout.item_list_three));
            case TYPE_NONE:
                return new EmptyHolder(inflate(parent, R.layout.liquid_default_layout_error));
            case TYPE_WEB:
                return new WebHolder(inflate(parent, R.layout.item_list_web));
            case TYPE_LABEL:
                return new LabelHolder(inflate(parent, R.layout.item_home_list_label));
            case TYPE_SUBJECT_LIST:
                return new SubjectListHolder(inflate(parent, R.layout.item_home_list_horizon));
            case TYPE_BRAND:
                return new BrandHolder(inflate(parent, R.layout.item_home_list_brand));
            case TYPE_QUESTION:
                return new QuestionHolder(inflate(parent, R.layout.item_home_list_question));
            case TYPE_LARGE_SUBJECT:
                return new LargeSubjectHolder(inflate(parent, R.layout.item_home_list_sub_large));
            case TYPE_TINY_SUBJECT:
                return new TinySubjectHolder(inflate(parent, R.layout.item_home_list_sub_tiny));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The checks run on the holder class, not the view type. VideoHolder extends
        // SingleImageHolder, so it must be tested first or large cards would be bound as single
        // images. Each cast relies on getItemViewType having chosen the holder from the same item.
        if (holder instanceof BannerHolder) {
            bindBanner((BannerHolder) holder, (BannerEntity) items.get(position));
        } else if (holder instanceof VideoHolder) {
            bindVideo((VideoHolder) holder, (HomeListBean.DataBean.ListBean) items.get(position));
        } else if (holder instanceof SingleImageHolder) {
            bindSingleImage((SingleImageHolder) holder, (HomeListBean.DataBean.ListBean) items.get(position));
        } else if (holder instanceof ThreeImageHolder) {
            bindThreeImage((ThreeImageHolder) holder, (HomeListBean.DataBean.ListBean) items.get(position));
        } else if (holder instanceof EmptyHolder) {
            bindNone((EmptyHolder) holder, (NoneEntity) items.get(position));
        } else if (holder instanceof WebHolder) {
            bindWeb((WebHolder) holder, (WebEntity) items.get(position));
        } else if (holder instanceof LabelHolder) {
            bindLabel((LabelHolder) holder, (HomeListLabelEntity) items.get(position));
        } else if (holder instanceof SubjectListHolder) {
            bindSubjectList((SubjectListHolder) holder, (HomeListSubjectListEntity) items.get(position));
        } else if (holder instanceof BrandHolder) {
            bindBrand((BrandHolder) holder, (HomeListBrandEntity) items.get(position));
        } else if (holder instanceof QuestionHolder) {
            bindQuestion((QuestionHolder) holder, (HomeListBean.DataBean.QuestionBean) items.get(position));
        } else if (holder instanceof LargeSubjectHolder) {
            bindLargeSubject((LargeSubjectHolder) holder, (HomeListSubjectEntity) items.get(position));
        } else if (holder instanceof TinySubjectHolder) {
            bindTinySubject((TinySubjectHolder) holder, (HomeListSubjectEntity) items.get(position));
        }
    }


    private class LabelHolder extends RecyclerView.ViewHolder {

        private TextView label;

        public LabelHolder(@NonNull View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }

    private void bindLabel(LabelHolder holder, HomeListLabelEntity entity) {
        holder.label.setText(entity.getLabel());
    }


    private class SubjectListHolder extends RecyclerView.ViewHolder {

        private RecyclerView list;

        public SubjectListHolder(@NonNull View itemView) {
            super(itemView);
            list = (RecyclerView) itemView.findViewById(R.id.rv);
        }
    }

    private void bindSubjectList(SubjectListHolder holder, HomeListSubjectListEntity entity) {
        // The tag marks a holder whose layout has already been set up
        if (holder.itemView.getTag() == null) {
            // Example: on a 1080 px screen the horizontal list is 1080 * 163 / 375 = 469 px high,
            // the same height SubjectMiniAdapter gives each of its cards.
            ViewGroup.LayoutParams lp = holder.list.getLayoutParams();
            lp.height = ScreenUtil.getScreenWidth(context) * 163 / 375;
            holder.list.setLayoutParams(lp);

            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.list.setLayoutManager(manager);
            holder.itemView.setTag("");
        }


        // A new SubjectMiniAdapter is set on every bind, so the nested list shows this entity's
        // subjects even when the holder is recycled.
        holder.list.setAdapter(new SubjectMiniAdapter(context, entity.getList()));
    }

    /**
     * Holds five fixed title and logo slots; the entity stored by bind tells onClick which url
     * each logo opens.
     */
    private class BrandHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private List<TextView> titles;

        private List<ImageView> logos;

        private HomeListBrandEntity brand;


        public BrandHolder(@NonNull View itemView) {
            super(itemView);
            titles = new ArrayList<>();
            titles.add((TextView) itemView.findViewById(R.id.tv_1));
            titles.add((TextView) itemView.findViewById(R.id.tv_2));
            titles.add((TextView) itemView.findViewById(R.id.tv_3));
            titles.add((TextView) itemView.findViewById(R.id.tv_4));
            titles.add((TextView) itemView.findViewById(R.id.tv_5));
            logos = new ArrayList<>();
            logos.add((ImageView) itemView.findViewById(R.id.iv_1));
            logos.add((ImageView) itemView.findViewById(R.id.iv_2));
            logos.add((ImageView) itemView.findViewById(R.id.iv_3));
            logos.add((ImageView) itemView.findViewById(R.id.iv_4));
            logos.add((ImageView) itemView.findViewById(R.id.iv_5));
        }

        @Override
        public void onClick(View v) {
            // Logo view ids map to positions 0 to 4 in the stored entity's brand list; only logos
            // that bindBrand gave a bean receive this listener.
            switch (v.getId()) {
                case R.id.iv_1:
                    WebActivity.start(context, brand.getBrandBeans().get(0).getUrl());
                    break;
                case R.id.iv_2:
                    WebActivity.start(context, brand.getBrandBeans().get(1).getUrl());
                    break;
                case R.id.iv_3:
                    WebActivity.start(context, brand.getBrandBeans().get(2).getUrl());
                    break;
                case R.id.iv_4:
                    WebActivity.start(context, brand.getBrandBeans().get(3).getUrl());
                    break;
                case R.id.iv_5:
                    WebActivity.start(context, brand.getBrandBeans().get(4).getUrl());
                    break;
            }
        }

        public void bind(HomeListBrandEntity entity) {
            this.brand = entity;

            // Example: a 1080 px screen gives 4 * 1080 / 25 = 172 px, used as the title width and
            // as both logo sides.
            int width = 4 * ScreenUtil.getScreenWidth(context) / 25;
            ViewGroup.LayoutParams titleLp = titles.get(0).getLayoutParams();
            titleLp.width = width;
            ViewGroup.LayoutParams lp = logos.get(0).getLayoutParams();
            lp.height = width;
            lp.width = width;

            // The first slot's params objects are set on every logo and every title, so all five
            // of each share one instance with the same size.
            for (ImageView imageView : logos) {
                imageView.setLayoutParams(lp);
            }
            for (TextView textView : titles) {
                textView.setLayoutParams(titleLp);
            }
        }
    }


    private void bindBrand(BrandHolder holder, HomeListBrandEntity entity) {
        // Slots are filled by bean index, so the list must hold at most five beans to fit the five
        // views; holder.bind then stores the entity that onClick reads.
        List<HomeListBean.DataBean.AutoShowBean.BrandBean> brandBeans = entity.getBrandBeans();
        for (int i = 0; i < brandBeans.size(); i++) {
            holder.titles.get(i).setText(brandBeans.get(i).getName());
            holder.logos.get(i).setOnClickListener(holder);
            GlideUtil.loadCenterCrop(holder.logos.get(i), brandBeans.get(i).getImage());
        }

        holder.bind(entity);

        // Slots past the bean count are hidden with INVISIBLE rather than GONE, so they keep their
        // space; for example, three beans leave slots 3 and 4 blank in place.
        for (int i = 0; i < holder.titles.size(); i++) {
            holder.titles.get(i).setVisibility(i < brandBeans.size() ? View.VISIBLE : View.INVISIBLE);
            holder.logos.get(i).setVisibility(i < brandBeans.size() ? View.VISIBLE : View.INVISIBLE);
        }
    }


    private class QuestionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ConstraintLayout layout;

        private TextView title;

        private ImageView image;

        private String url;

        public QuestionHolder(@NonNull View itemView) {
            super(itemView);
            layout = (ConstraintLayout) itemView.findViewById(R.id.const_layout);
            title = (TextView) itemView.findViewById(R.id.tv);
            image = (ImageView) itemView.findViewById(R.id.iv);
            // Only the image is clickable, and it opens whatever url the last bind stored.
            image.setOnClickListener(this);
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            WebActivity.start(context, url);
        }
    }


    private void bindQuestion(QuestionHolder holder, HomeListBean.DataBean.QuestionBean entity) {
        if (holder.itemView.getTag() == null) {

            // On a 1080 px screen the layout becomes 1080 by 360. The params object is changed in
            // place, and only on the holder's first bind.
            ViewGroup.LayoutParams lp = holder.layout.getLayoutParams();
            lp.width = ScreenUtil.getScreenWidth(context);
            lp.height = lp.width / 3;
            Log.e("测试", "lp.width: " + lp.width + " ； lp.height " + lp.height);
            holder.itemView.setTag("");
        }

        GlideUtil.loadCenterCrop(holder.image, entity.getImage());
        holder.title.setText(entity.getTitle());
        holder.setUrl(entity.getUrl());
    }


    /**
     * Shared by the large and tiny subject holders: the whole row is clickable and opens the url
     * of the subject passed to the last bind.
     */
    private class SubjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView title;

        protected TextView subtitle;

        protected ImageView image;

        private HomeListSubjectEntity subject;

        public SubjectHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            subtitle = (TextView) itemView.findViewById(R.id.tv_sub_title);
            image = (ImageView) itemView.findViewById(R.id.iv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            WebActivity.start(context, subject.getUrl());
        }

        public void bind(HomeListSubjectEntity entity) {
            this.subject = entity;
            title.setText(entity.getTitle());
            subtitle.setText(entity.getSubTitle());
            GlideUtil.loadCropFitXY(image, entity.getImage());
        }
    }

    private class TinySubjectHolder extends SubjectHolder {

        public TinySubjectHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private void bindTinySubject(TinySubjectHolder holder, HomeListSubjectEntity entity) {
        holder.bind(entity);
    }

    private class LargeSubjectHolder extends SubjectHolder {

        public LargeSubjectHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private void bindLargeSubject(LargeSubjectHolder holder, HomeListSubjectEntity entity) {
        // Content is bound on every call. The image size, cardWidth by cardWidth / 3 (990 by 330
        // with the example sizes), is set only on the holder's first bind.
        holder.bind(entity);
        if (holder.itemView.getTag() == null) {

            ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
            lp.width = cardWidth;
            lp.height = cardWidth / 3;
            holder.itemView.setTag("");
        }
    }

    private class WebHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout container;

        private ImageView image;

        private String url;

        private long id;

        private WebHolder(@NonNull View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.rlayout);
            image = (ImageView) itemView.findViewById(R.id.iv);
            image.setOnClickListener(this);
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setId(long id) {
            this.id = id;
        }

        @Override
        public void onClick(View v) {
            // Clicks with a null or empty url do nothing. Otherwise the analytics event and the
            // interaction report with this item's id are sent before the page opens.
            if (url != null && !url.isEmpty()) {
                AnalyticsUtil.trackEvent(context, "Resource-HomePage");
                ShareReporter.reportInteract(2, 2, id);
                WebActivity.start(context, url);
            }
        }
    }

    private class EmptyHolder extends RecyclerView.ViewHolder {
        private ImageView icon;

        private TextView text;

        private EmptyHolder(@NonNull View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_tip);
            text = (TextView) itemView.findViewById(R.id.tv_tip);
        }
    }

    private void bindWeb(WebHolder holder, WebEntity entity) {

        GlideUtil.loadFitXY(holder.image, entity.getImage());
        holder.setUrl(entity.getUrl());
        // The id is kept on the holder for the report sent on click.
        holder.setId(entity.getId());

        if (holder.container.getTag() == null) {
            ViewGroup.LayoutParams lp = holder.container.getLayoutParams();
            // The container height is a third of the large card width, for example 330 px when
            // cardWidth is 990; here the container's tag, not the item view's, marks that this
            // step is done.
            lp.height = cardWidth / 3;

            holder.container.setTag("");
        }

    }

    private void bindNone(EmptyHolder holder, NoneEntity entity) {
        String text = "暂无内容";
        int imageRes = R.mipmap.ic_none_content;
        // The page type picks the message and the icon. Unlisted types keep the default pair, and
        // type 8 changes only the message, keeping the default icon.
        switch (entity.getPageType()) {
            case 3:
                text = "对不起，没找到您要的信息\n换个词试试";
                imageRes = R.mipmap.ic_none_search;
                break;
            case 6:
                text = "还没有记录，快去收藏吧";
                imageRes = R.mipmap.ic_none_collect;
                break;
            case 7:
                text = "还没有记录，去点个赞吧";
                imageRes = R.mipmap.ic_none_like;
                break;
            case 8:
                text = "还没有记录，去首页看看吧";
                break;

        }
        holder.text.setText(text);
        GlideUtil.loadResourceDirect(holder.icon, imageRes);
    }

    /**
     * Base for feed cards: the whole row logs a feed event and opens the stored url. Subclasses
     * fill images with their one or three image views.
     */
    class ContentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView title;

        private TextView keyLabel;

        private TextView userName;

        private TextView carSeries;

        private TextView statsText;

        protected List<ImageView> images;

        private String url;

        private ContentHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            keyLabel = (TextView) itemView.findViewById(R.id.tv_label);
            userName = (TextView) itemView.findViewById(R.id.tv_label2);
            carSeries = (TextView) itemView.findViewById(R.id.tv_label3);
            statsText = (TextView) itemView.findViewById(R.id.tv_num);
            itemView.setOnClickListener(this);
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            AnalyticsUtil.trackEvent(context, "Feed-Homepage");
            WebActivity.start(context, url);
        }
    }

    private class ThreeImageHolder extends ContentHolder {

        private ThreeImageHolder(@NonNull View itemView) {
            super(itemView);
            images = Arrays.asList((ImageView) itemView.findViewById(R.id.iv_1),
                    (ImageView) itemView.findViewById(R.id.iv_2), (ImageView) itemView.findViewById(R.id.iv_3));
        }
    }

    class SingleImageHolder extends ContentHolder {
        protected TextView duration;


        private SingleImageHolder(@NonNull View itemView) {
            super(itemView);
            duration = (TextView) itemView.findViewById(R.id.tv_time);
            images = Arrays.asList((ImageView) itemView.findViewById(R.id.imageView));
        }
    }

    /**
     * Reuses SingleImageHolder's duration and image lookups on the large layout and adds the
     * source icon.
     */
    private class VideoHolder extends SingleImageHolder {
        private ImageView sourceIcon;

        private VideoHolder(@NonNull View itemView) {
            super(itemView);
            sourceIcon = (ImageView) itemView.findViewById(R.id.iv_src);
        }
    }


    private class BannerHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;

        private ViewPager pager;

        private LinearLayout indicator;

        private ImageView bannerImage;

        private BannerHolder(@NonNull View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.rlayout);
            pager = (ViewPager) itemView.findViewById(R.id.vp);
            indicator = (LinearLayout) itemView.findViewById(R.id.poi_layout);
            bannerImage = (ImageView) itemView.findViewById(R.id.iv_banner);
        }
    }


    /**
     * Fills the text and images shared by all feed cards. Width and height are passed to
     * GlideUtil.loadSized for each preview and are chosen by the caller per card type.
     */
    private void bindContent(ContentHolder holder, HomeListBean.DataBean.ListBean entity, int width, int height) {
        holder.title.setText(entity.getTitle());
        holder.keyLabel.setText(entity.getKeyLabel());
        // The key label style is parsed as a color string only when it is non-empty.
        if (!entity.getKeyLabelStyle().isEmpty()) {
            holder.keyLabel.setBackgroundColor(Color.parseColor(entity.getKeyLabelStyle()));
        }
        // The label is hidden when its text is empty, a missing user shows an empty name, and a
        // car series is shown with a leading #.
        holder.keyLabel.setVisibility(entity.getKeyLabel().isEmpty() ? View.GONE : View.VISIBLE);
        holder.userName.setText(entity.getUser() == null ? "" : entity.getUser().getUserName());
        holder.carSeries.setText(entity.getCarSeries().isEmpty() ? "" : "#" + entity.getCarSeries());

        // Zero counts give empty parts: for example, 12 likes and 0 comments shows only the like
        // part, and 0 of both hides the stats view.
        String likeCount = entity.getLikeCount() == 0 ? "" : entity.getLikeCount() + "点赞  ";
        String commentCount = entity.getCommentCount() == 0 ? "" : entity.getCommentCount() + "评论";
        String statsData = likeCount + commentCount;
        holder.statsText.setText(statsData);
        holder.statsText.setVisibility(likeCount.isEmpty() && commentCount.isEmpty() ? View.GONE : View.VISIBLE);

        holder.setUrl(entity.getUrl());

        // Stops at the shorter of the preview list and the holder's image views, so extra previews
        // are ignored; image views with no preview get the empty grey picture, not the pictures of
        // the item a recycled row showed before.
        for (int i = 0; i < entity.getPreview().size() && i < holder.images.size(); i++) {
            GlideUtil.loadSized(holder.images.get(i), entity.getPreview().get(i), width, height);
        }
        for (int i = entity.getPreview().size(); i < holder.images.size(); i++) {
            GlideUtil.loadResourceDirect(holder.images.get(i), R.drawable.bg_image_none_grey);
        }
    }

    private void bindSingleImage(SingleImageHolder holder, HomeListBean.DataBean.ListBean entity) {
        // Single-image cards load their preview at the tiny card size, 360 by 240 with the example
        // sizes.
        bindContent(holder, entity, tinyCardWidth, tinyCardHeight);

        // Content type 1 shows the duration when it is non-empty. Any other type hides it, so a
        // recycled holder does not keep a previous card's duration.
        if (entity.getContentType() == 1) {
            holder.duration.setVisibility(entity.getDuration().isEmpty() ? View.GONE : View.VISIBLE);
            holder.duration.setText(entity.getDuration());
        } else {
            holder.duration.setVisibility(View.GONE);
        }
    }

    private void bindThreeImage(ThreeImageHolder holder, HomeListBean.DataBean.ListBean entity) {
        // Three-image cards load each preview at the small card size, 354 by 236 with the example
        // sizes.
        bindContent(holder, entity, smallCardWidth, smallCardHeight);
    }

    private void bindVideo(VideoHolder holder, HomeListBean.DataBean.ListBean entity) {
        // Large cards load the preview at the full card size. Content type 1 also shows the source
        // icon, and other types hide both the icon and the duration.
        bindContent(holder, entity, cardWidth, cardHeight);

        if (entity.getContentType() == 1) {
            holder.sourceIcon.setVisibility(View.VISIBLE);
            holder.duration.setVisibility(entity.getDuration().isEmpty() ? View.GONE : View.VISIBLE);
            holder.duration.setText(entity.getDuration());
        } else {
            holder.sourceIcon.setVisibility(View.GONE);
            holder.duration.setVisibility(View.GONE);
        }
    }


    private void bindBanner(BannerHolder holder, BannerEntity entity) {
        // The banner controller is created only once for the adapter
        if (bannerController == null) {
            bannerController = new BannerController(holder.pager, holder.indicator, holder.bannerImage, entity.getBanner());
            // The container height is a third of the screen width minus 30 dp, for example (1080 -
            // 90) / 3 = 330 px; it is set only when the controller is created.
            holder.container.getLayoutParams().height = (ScreenUtil.getScreenWidth(context) - DensityUtil.dpToPx(30f)) / 3;
        }
    }

    public void refreshBanner() {
        // Updates only when a controller exists and the first item is a banner entity, so the
        // banner is expected at position 0.
        if (bannerController != null && items.get(0) instanceof BannerEntity) {
            BannerEntity bannerEntity = (BannerEntity) items.get(0);
            bannerController.updateBanners(bannerEntity.getBanner());
        }
    }

}
