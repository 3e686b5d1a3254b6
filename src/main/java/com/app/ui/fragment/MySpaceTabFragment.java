/*
 * Shows the signed-in user's own space: avatar, name, age, area, bean balance, subscription
 * buttons, profile completion, up to four trait tags, a photo strip, recent visitors and follow
 * count. On the first onVisible, initView binds the views and setData draws the cached current
 * user. Every onVisible then requests myInfo, and the shared httpRespone callback replaces user
 * and calls setData again. EventBus events for profile and follow changes update user and redraw.
 * Avatar and photo uploads go through the same callback, and isUploadHead decides whether a
 * returned image becomes the avatar.
 */
package com.app.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.api.InterfaceUrlConstants;
import com.app.api.RequestApiData;
import com.app.business.YYDataPool;
import com.app.constants.Constants;
import com.app.constants.KeyConstants;
import com.app.event.AttentionEvent;
import com.app.event.ChangeInfoEvent;
import com.app.event.UploadUserImageEvent;
import com.app.model.Advert;
import com.app.model.Image;
import com.app.model.PayUrlCfg;
import com.app.model.ReplyCfg;
import com.app.model.SeeMe;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.MyInfoResponse;
import com.app.model.response.UploadImgResponse;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.AttentionMeActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.ImagePreviewActivity;
import com.app.ui.activity.IntegrityAuthActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.PerfectInformationActivity;
import com.app.ui.activity.SettingActivity;
import com.app.ui.activity.TranscribeVoiceActivity;
import com.app.ui.activity.VisitorMeActivity;
import com.app.ui.adapter.SpaceImageListAdapter;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.util.EventBusHelper;
import com.app.util.Tools;
import com.app.util.cache.YYPreferences;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.LogUtils;
import com.yy.util.date.DateUtils;
import com.yy.util.file.FileUtils;
import com.yy.util.image.VolleyUtil;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.string.StringUtils;
import com.yy.widget.InsertPictureDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 我的空间tab
 */
public class MySpaceTabFragment extends MyFragment implements
        View.OnClickListener {
    /**
     * Avatar image; tapping it (or its shadow) opens the picture picker for an avatar upload.
     */
    private ImageView userIconView;
    /**
     * Root view, inflated once and reused on later onCreateView calls.
     */
    private View view;
    /**
     * Host activity cast to YYBaseActivity; it supplies the loading dialog, web pages and the
     * picture dialog.
     */
    private YYBaseActivity mContext;
    /**
     * attentTitle is assigned only in initView, so the event handlers treat a null attentTitle as
     * "views not bound yet".
     */
    private TextView doubiTitle, attentTitle, attentCount,// 关注我
            userName, userAge, userArea, writeLetters, vipUser, levelInfo, doubi;
    /**
     * Kept from onCreateView for initView and for inflating visitor tiles and the empty-visitor
     * view.
     */
    private LayoutInflater inflater = null;
    /**
     * characterHobbiesView holds the tag chips, dynamicView the visitor tiles, vistMepty the
     * no-visitors view.
     */
    private LinearLayout infoView, characterHobbiesView, dynamicView,// 相片
            vistMepty;// 空view
    /**
     * The follow row and its title are shown only while the follow count is above zero.
     */
    private RelativeLayout dynamicViewAttent, userInfoPerfect;
    private TextView userInfoProgress;
    /**
     * Maps the user's character and interest codes to display names.
     */
    private YYDataPool pool;
    /**
     * Profile being drawn, from the cached current user or the latest myInfo reply; while null,
     * setData draws nothing.
     */
    private User user;
    /**
     * randomList is the pool of tag names; randomData holds the chosen ones, at most four, and a
     * chip's colour comes from its index here.
     */
    private List<String> randomList, randomData;
    /**
     * Horizontal photo strip; its first tile is always the add tile.
     */
    private RecyclerView recyclerView;// 图片集合
    /**
     * The insurance row's views are looked up lazily, the first time the user's flag asks for
     * them.
     */
    private RelativeLayout mUserBuyLayout;
    private TextView mUserBuyTv;
    private View mUserBuyLine;
    /**
     * Divider above the ad, revealed when a myInfo reply binds the ad.
     */
    private View adDividView;
    /**
     * Visible when there are visitors; vistMepty is shown instead when there are none.
     */
    private HorizontalScrollView scrollViewVist;
    /**
     * Overlay drawn over the avatar while it is under review.
     */
    private ImageView userIconViewShadow;
    /**
     * Ad view, which may be absent from the layout, so every use checks for null.
     */
    private View mAdverTiseIv;
    /**
     * Ad from the last myInfo reply; null until one arrives.
     */
    private Advert advert;

    /**
     * Created on the first setImageListView call; later calls refill it instead of replacing it.
     */
    private RecyclerView.Adapter<?> adapter;
    /**
     * Last value passed to onVisible; the loading dialog is shown only when it is true.
     */
    private Boolean isInit = false;
    /**
     * Cap on visitor tiles, counting the trailing "more" tile.
     */
    private int vistMax = 6;// 只放6个头像;
    /**
     * Strip contents; setData keeps an add-tile entry marked FLAG_EMPTY_IMAGE at index 0, and
     * local uploads are inserted at index 1.
     */
    private List<Image> listImage;// 图片集合


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pool = YYDataPool.getInstance(mContext);
        // Registers for the onEventMainThread handlers below. Events can arrive before initView,
        // so the handlers skip the views until onVisible has set them up.
        EventBusHelper.getDefault().register(this);
    }

    /**
     * Pairs with the register call in onCreate so no further events reach this fragment after it
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        EventBusHelper.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Another screen changed the profile. Reload the cached current user and redraw without a
     * network call. Before the first onVisible the views are not bound yet, and onVisible draws
     * the cached user then.
     */
    public void onEventMainThread(ChangeInfoEvent item) {
        if (item != null && item.getIsChange()) {
            YYApplication application = YYApplication.getInstance();
            user = application.getCurrentUser();
            if (attentTitle != null) {
                setData();
            }
        }
    }

    /**
     * Updates the follow count locally at once so the label reacts without waiting, then refetches
     * myInfo for the server value. Before the first onVisible nothing is bound and onVisible
     * fetches myInfo itself; without a user only the refetch runs.
     */
    public void onEventMainThread(AttentionEvent event) {
        if (attentTitle == null) {
            return;
        }
        // 0 means an unfollow; any other value is treated as a new follow.
        int isFollow = event.getIsFollow();
        if (user == null) {
            // The last reply had no user, so there is no count to change.
        } else if (isFollow == 0) {// 取消关注
            // Example: a count of 1 drops to 0 and hides the row; a count of 3 drops to 2 and
            // shows "2人".
            Long followNum = user.getFollowNum();
            followNum--;
            user.setFollowNum(followNum);
            if (followNum > 0) {
                attentTitle.setVisibility(View.VISIBLE);
                dynamicViewAttent.setVisibility(View.VISIBLE);
                attentCount.setText(String.valueOf(followNum) + "人");
            } else {
                attentTitle.setVisibility(View.GONE);
                dynamicViewAttent.setVisibility(View.GONE);
            }
        } else {//关注
            // A follow always shows the row; for example, 0 becomes 1 and shows "1人".
            Long followNum = user.getFollowNum();
            followNum++;
            user.setFollowNum(followNum);
            attentTitle.setVisibility(View.VISIBLE);
            dynamicViewAttent.setVisibility(View.VISIBLE);
            attentCount.setText(String.valueOf(followNum) + "人");
        }
        //重新获取数据
        RequestApiData.getInstance().myInfo(MyInfoResponse.class, httpRespone);
    }


    /**
     * Adds nothing to the base behaviour; refreshing happens in onVisible instead.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The view and the recycler are created only once, so state survives the fragment being
     * re-attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        mContext = (YYBaseActivity) getActivity();
        if (view == null) {
            view = inflater.inflate(R.layout.my_space, container, false);
        }
        if (recyclerView == null) {
            //初始化图片列表
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        }
        // A layout manager is set only if none exists, and it is horizontal so the photos scroll
        // sideways.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(mContext.getApplicationContext());
            ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
        }
        // A View can have only one parent; detaching the cached view from its old container keeps
        // the framework from throwing when it attaches the view to the new one.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Looked up on every call; only onSuccess changes its visibility.
        adDividView = view.findViewById(R.id.divid);
        return view;
    }

    @Override
    public boolean isSaveState() {
        return false;
    }

    /**
     * On the first call the views are bound and the cached user is drawn, so the screen fills
     * before the network replies. Every call, first or not, requests myInfo, so the data is
     * refreshed each time the tab becomes visible.
     */
    @Override
    protected void onVisible(boolean isInit) {
        this.isInit = isInit;
        if (isInit) {
            // Must run before setData, which uses views such as doubiTitle, writeLetters and
            // userInfoPerfect without null checks.
            initView(inflater, view);
            YYApplication application = YYApplication.getInstance();
            user = application.getCurrentUser();
            setData();
        }
        // The reply arrives in httpRespone.onSuccess, which replaces user and redraws.
        RequestApiData.getInstance().myInfo(MyInfoResponse.class, httpRespone);
    }

    // 初始化 其他视图View
    private void initActionBarView() {
        // The action bar is a child fragment declared in the layout. Its right button opens
        // SettingActivity after logging the click.
        ActionBarFragment actionBarFragment = (ActionBarFragment) getChildFragmentManager().findFragmentById(R.id.action_bar_fragment);
        // 显示右边的按钮
        actionBarFragment.setRightBtnVisible(View.VISIBLE);
        // 设置显示的大标题
        actionBarFragment.setTitleName(getText(R.string.str_me_space_title)
                .toString());

        // 设置右边的按钮内容和点击事件
        actionBarFragment.setRightBtnImage(R.drawable.setting_btn, new ActionBarFragment.IActionBarRightBtnOnClickListener() {

            @Override
            public void onClick(View view) {
                // Logs the tap before opening settings.
                UmsAgent.onCBtn(mContext, "settingBtnClick");
                Intent intent = new Intent(mContext, SettingActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Binds every view once and routes their clicks to this fragment's onClick. Rows wire both the
     * text and its surrounding layout, so a tap on either reaches the same branch.
     */
    private void initView(LayoutInflater inflater, View view) {
        initActionBarView();

        YYApplication application = YYApplication.getInstance();
        // Reads the cached user; onVisible draws it with setData right after.
        user = application.getCurrentUser();

        // 初始化 访问View
        scrollViewVist = (HorizontalScrollView) view.findViewById(R.id.scrollViewVist);
        vistMepty = (LinearLayout) view.findViewById(R.id.dynamic_view_empty);
        infoView = (LinearLayout) view.findViewById(R.id.info_view);
        attentCount = (TextView) view.findViewById(R.id.attent_count);
        dynamicViewAttent = (RelativeLayout) view
                .findViewById(R.id.dynamic_view_attent);
        attentTitle = (TextView) view.findViewById(R.id.attent_title);
        // 初始化名字，年龄，地址等
        userIconView = (ImageView) view
                .findViewById(R.id.member_space_user_image);
        // The avatar and its review overlay share one onClick branch, so a tap on the overlay
        // still opens the picker.
        userIconView.setOnClickListener(this);

        userIconViewShadow = ((ImageView) view.findViewById(R.id.member_space_user_head_shadow));
        userIconViewShadow.setOnClickListener(this);

        userName = (TextView) view
                .findViewById(R.id.member_space_user_name);
        userAge = (TextView) view
                .findViewById(R.id.member_space_user_age);
        userArea = (TextView) view
                .findViewById(R.id.member_space_user_area);
        // 初始化动态view
        characterHobbiesView = (LinearLayout) view
                .findViewById(R.id.character_dynamic_view);
        dynamicView = (LinearLayout) view.findViewById(R.id.dynamic_view);

        doubi = (TextView) view
                .findViewById(R.id.member_space_user_diploma);
        writeLetters = (TextView) view.findViewById(R.id.member_space_user_write_letters);
        vipUser = (TextView) view.findViewById(R.id.member_space_user_vip);
        levelInfo = (TextView) view.findViewById(R.id.member_space_user_level);
        // These two rows are kept only as locals because only their clicks are needed.
        RelativeLayout purchaseServices = ((RelativeLayout) view.findViewById(R.id.purchase_services));// 购买服务
        purchaseServices.setOnClickListener(this);
        RelativeLayout purchaseDoubi = ((RelativeLayout) view.findViewById(R.id.purchase_doubi));//购买兜币
        purchaseDoubi.setOnClickListener(this);


        doubiTitle = (TextView) view.findViewById(R.id.doubi_title);
        // A tap on the count opens AttentionMeActivity; a tap on infoView opens
        // PerfectInformationActivity.
        attentCount.setOnClickListener(this);
        infoView.setOnClickListener(this);
        doubi.setOnClickListener(this);
        writeLetters.setOnClickListener(this);
        vipUser.setOnClickListener(this);
        levelInfo.setOnClickListener(this);

        // Made visible by setData for any non-null user.
        userInfoPerfect = (RelativeLayout) view.findViewById(R.id.user_info_perfect);
        userInfoProgress = (TextView) view.findViewById(R.id.user_info_progress);

        // Each purchase row's layout is wired like its label, so both open the same page.
        RelativeLayout mUserDiplomaLayout = (RelativeLayout) view.findViewById(R.id.user_diploma_layout);
        mUserDiplomaLayout.setOnClickListener(this);
        RelativeLayout mUserWriteLettersLayout = (RelativeLayout) view.findViewById(R.id.user_write_letters_layout);
        mUserWriteLettersLayout.setOnClickListener(this);
        RelativeLayout mUserVipLayout = (RelativeLayout) view.findViewById(R.id.user_vip_layout);
        mUserVipLayout.setOnClickListener(this);
        RelativeLayout mUserLevelLayout = (RelativeLayout) view.findViewById(R.id.user_level_layout);
        mUserLevelLayout.setOnClickListener(this);

        // The ad is executed with whatever advert the last myInfo reply held; the host must be a
        // HomeActivity for the cast to succeed.
        mAdverTiseIv = view.findViewById(R.id.myself_advertise_iv);
        if (mAdverTiseIv != null) {
            mAdverTiseIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmsAgent.onCBtn(getActivity(), "advertisementIconClick");
                    Advert.Tool.execAdvert(advert,v, (HomeActivity) getActivity());
                }
            });
        }
    }


    /**
     * Draws user into the bound views in a fixed order: basics, bean balance, subscription labels,
     * insurance row, completion, avatar, tags, photos, visitors, follows. It does nothing if the
     * activity is gone or user is null. Some views are looked up again lazily; the rest rely on
     * initView having run.
     */
    private void setData() {
        // Falls back to getActivity; if the fragment is detached this stays null and nothing is
        // drawn.
        if (mContext == null) {
            mContext = (YYBaseActivity) getActivity();
        }
        if (mContext != null && !mContext.isFinishing()) {
            if (user != null) {
                // 填充个人基本信息
                if (userName == null) {
                    userName = (TextView) view.findViewById(R.id.member_space_user_name);
                }
                String userNameValue = null;
                // A non-empty name state is shown with the suffix 审核中 (under review) in place of
                // the nickname.
                if (!TextUtils.isEmpty(user.getNameState())) {
                    userNameValue = user.getNameState() + "(审核中)";
                    userName.setText(userNameValue);
                } else {
                    userNameValue = user.getNickName();
                    userName.setText(userNameValue);
                }

                if (userAge == null) {
                    userAge = (TextView) view.findViewById(R.id.member_space_user_age);
                }
                // Age is followed by 岁 (years).
                userAge.setText(String.valueOf(user.getAge()) + "岁");

                // With no area, the previous area text stays.
                if (user.getArea() != null) {
                    if (userArea == null) {
                        userArea = (TextView) view.findViewById(R.id.member_space_user_area);
                    }
                    userArea.setText(user.getArea().getProvinceName());
                }

                //我的兜币
                String doubiCountFormat = mContext.getString(R.string.str_doubi_title);
                // The bean count is put into the str_doubi_title format string.
                doubiTitle.setText(String.format(doubiCountFormat, user.getBeanCurrencyCount()));

                // A flag of 1 shows 继续续费 (renew); any other value shows 立即订购 (order now). The VIP
                // and insurance labels below follow the same rule.
                String messageW = "";
                // 写信包月
                if (user.getIsMonthly() == 1) {
                    messageW = "继续续费";
                } else {
                    messageW = "立即订购";
                }
                writeLetters.setText(messageW);

                // vip 会员状态
                String messageVIP = "";
                if (user.getIsVipUser() == 1) {
                    messageVIP = "继续续费";
                } else {
                    messageVIP = "立即订购";
                }
                vipUser.setText(messageVIP);

                // 诚信等级
                String messageCX = "";
                // Level 5 is the top and shows 已经满级 (max level); other levels show 立即升级 (upgrade
                // now).
                if (user.getInfoLevel() == 5) {
                    messageCX = "已经满级";
                } else {
                    messageCX = "立即升级";
                }
                levelInfo.setText(messageCX);

                //无忧险
                if (user.getIsShowLoveInsurance() == 1) {
                    // These views are looked up only the first time the flag is 1; this block only
                    // ever shows the row.
                    if (mUserBuyLine == null) {
                        mUserBuyLine = view.findViewById(R.id.user_buy_line);
                    }

                    mUserBuyLine.setVisibility(View.VISIBLE);

                    if (mUserBuyLayout == null) {
                        mUserBuyLayout = (RelativeLayout) view.findViewById(R.id.user_buy_layout);
                    }

                    mUserBuyLayout.setVisibility(View.VISIBLE);
                    // Both the row and its label go to the insurance branch of onClick.
                    mUserBuyLayout.setOnClickListener(this);

                    if (mUserBuyTv == null) {
                        mUserBuyTv = (TextView) view.findViewById(R.id.member_space_user_buy_tv);
                    }
                    mUserBuyTv.setOnClickListener(this);
                    String s = "";

                    if (user.getIsBuyInsurance() == 1) {
                        s = "继续续费";
                    } else {
                        s = "立即订购";
                    }
                    mUserBuyTv.setText(s);
                }

                // Example: info level 3 shows "60%".
                userInfoPerfect.setVisibility(View.VISIBLE);
                // Level 5 is a full profile, so each level is 20% of the completion.
                userInfoProgress.setText(user.getInfoLevel() * 20 + "%");// 个人信息完成程度

                // 头像信息填充
                setHead();
                // 创建随即集合
                randomData = new ArrayList<String>();
                // 随机标签
                randomList = new ArrayList<String>();
                // Either list may come back null or empty; each one is added only when it has
                // names.
                List<String> listDisposition = pool.getKvsNames(pool.getCharacter(), user.getListDisposition());// 获取性格
                List<String> listHobby = pool.getKvsNames(pool.getInterset(), user.getListHobby());// 兴趣爱好

                // Character names go in before hobbies, so a short list keeps that order on
                // screen.
                if (listDisposition != null && listDisposition.size() > 0) {
                    randomList.addAll(listDisposition);
                }
                if (listHobby != null && listHobby.size() > 0) {
                    randomList.addAll(listHobby);
                }
                // The chips are cleared before re-adding, so repeated setData calls do not stack
                // duplicates.
                if (randomList != null && randomList.size() > 0) {
                    characterHobbiesView.setVisibility(View.VISIBLE);
                    characterHobbiesView.removeAllViews();
                    // Fewer than four names are all shown. Four or more go through getRandomData,
                    // which fills randomData with distinct picks. Example: 2 traits and 1 hobby
                    // give 3 chips in that order.
                    if (randomList.size() < 4) {
                        randomData.addAll(randomList);
                    } else {
                        getRandomData();
                    }

                    // Empty names are skipped but keep their index, so colours still follow
                    // positions in randomData.
                    for (int i = 0; i < randomData.size(); i++) {
                        if (!TextUtils.isEmpty(randomData.get(i))) {
                            addRandomView(i);
                        }
                    }
                } else {
                    // With no names, the container is emptied and keeps its previous visibility.
                    characterHobbiesView.removeAllViews();
                }

                // 填充图片
                listImage = user.getListImage();

                // A user with no photo list gets a list holding only the add tile.
                if (listImage == null) {
                    listImage = new ArrayList<Image>();
                    Image imageTemp = new Image();
                    imageTemp.setThumbnailUrl(Constants.FLAG_EMPTY_IMAGE);
                    listImage.add(0, imageTemp);
                }
                // An add tile is inserted at index 0 only when it is missing, so repeated redraws
                // do not stack tiles. Example: [a, b] becomes [add, a, b]; the next setData sees
                // add at index 0 and leaves the list as is.
                if (listImage != null) {
                    if (listImage.size() > 0) {
                        if (!Constants.FLAG_EMPTY_IMAGE.equals(listImage.get(0).getThumbnailUrl())) {
                            Image imageTemp = new Image();
                            imageTemp.setThumbnailUrl(Constants.FLAG_EMPTY_IMAGE);
                            listImage.add(0, imageTemp);
                        }
                    } else {
                        Image imageTemp = new Image();
                        imageTemp.setThumbnailUrl(Constants.FLAG_EMPTY_IMAGE);
                        listImage.add(0, imageTemp);
                    }
                }


                // This always holds after the step above, so the strip is drawn on every setData.
                if (listImage != null && listImage.size() > 0) {
                    setImageListView(listImage);
                }

                // 访客
                List<SeeMe> seeMeList = user.getListSeeMe();
                // A null or empty list shows the no-visitors view.
                getVisitMeSpace(seeMeList);
                // 关注我
                if (user.getFollowNum() > 0) {
                    // A count of zero or less hides both the title and the row.
                    attentTitle.setVisibility(View.VISIBLE);
                    dynamicViewAttent.setVisibility(View.VISIBLE);
                    attentCount.setText(String.valueOf(user.getFollowNum()) + "人");
                } else {
                    attentTitle.setVisibility(View.GONE);
                    dynamicViewAttent.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 更新头像
     */
    private void setHead() {
        // The default bitmap is decoded on each call. OutOfMemoryError and other exceptions are
        // caught, which leaves the avatar as it was. When the user has no image, nothing is
        // changed apart from hiding the overlay.
        try {
            Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.user_icon_default);
            Image image = user.getImage();
            userIconViewShadow.setVisibility(View.GONE);
            if (image != null) {
                String url = image.getThumbnailUrl();
                // isMain 10 is what locally picked avatars are given in onClick, and the server
                // URL may contain "headcheck.jpg"; either one shows the check_head_g overlay.
                if (image.getIsMain() == 10 || (url != null && url.contains("headcheck.jpg"))) {
                    userIconViewShadow.setVisibility(View.VISIBLE);
                    userIconViewShadow.setImageResource(R.drawable.check_head_g);
                } else {
                    userIconViewShadow.setVisibility(View.GONE);
                }
                setHeadImage(url, defaultBitmap);
            }
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * An empty URL shows the default bitmap without a network load.
     */
    private void setHeadImage(String url, Bitmap defaultBitmap) {
        if (!StringUtils.isEmpty(url)) {
            // 计算大小
            if (LogUtils.DEBUG) {
                LogUtils.e("init =====url===" + url);
            }

            // A URL marked with "headcheck.jpg" is replaced by the head URL that onSuccess saves
            // in YYPreferences after an avatar upload.
            if (url != null && url.contains("headcheck.jpg")) {
                //如果有审核标志，取缓存头像
                url = YYPreferences.getInstance().getHeadUrl();
            }

            // The view's layout size is passed to the image loader as the target size.
            int width = userIconView.getLayoutParams().width;
            int height = userIconView.getLayoutParams().height;

            userIconView.setTag(url);
            // The default bitmap serves as both the loading image and the error image.
            YYApplication.getInstance().getImageLoader().get(url, VolleyUtil.getImageListener(userIconView, defaultBitmap, defaultBitmap), width, height, true);
        } else {
            userIconView.setImageBitmap(defaultBitmap);
        }

    }


    /**
     * One callback is shared by the myInfo request and both upload requests. onSuccess branches on
     * the response type, and onFailure branches on the URL.
     */
    NewHttpResponeCallBack httpRespone = new NewHttpResponeCallBack() {

        @Override
        public void onResponeStart(String url) {
            // Shown only for requests started while isInit is true; onSuccess and onFailure both
            // dismiss it.
            if (isInit) {
                mContext.showLoadingDialog("正在加载中...");
            }
        }

        @Override
        public void onSuccess(String url, Object obj) {
            // A null reply skips straight to dismissing the dialog.
            if (obj != null) {
                if (obj instanceof MyInfoResponse) {
                    MyInfoResponse info = (MyInfoResponse) obj;
                    // The server user replaces the one shown, including any follow count that was
                    // changed locally.
                    user = info.getUser();
                    setData();

                    // The ad is bound only when the layout has an ad view; its height comes from
                    // the yf_advertise_img_height dimension.
                    if (mAdverTiseIv != null) {
                        advert = info.getAdvert();
                        Advert.Tool.bindAdView(advert, mAdverTiseIv,(int)mContext.getResources().getDimension(R.dimen.yf_advertise_img_height));
                        adDividView.setVisibility(View.VISIBLE);
                    }
                } else if (obj instanceof UploadImgResponse) {
                    // Only an avatar upload uses the returned image. After a photo upload, the
                    // strip keeps its local entry until a later myInfo reply redraws it.
                    UploadImgResponse uploadInfo = (UploadImgResponse) obj;
                    if (uploadInfo != null && uploadInfo.getImage() != null) {
                        Image image = uploadInfo.getImage();
                        if (image != null) {
                            if (isUploadHead) {
                                // Saving the thumbnail URL lets later "headcheck.jpg" avatars
                                // resolve to this picture.
                                user.setImage(image);
                                setHead();
                                YYPreferences.getInstance().setHeadUrl(image.getThumbnailUrl());
                                Tools.showToast("上传头像成功");

                                //存到当前User中
                                YYApplication application = YYApplication.getInstance();
                                // This local shadows the field; it is the app's cached current
                                // user, updated so that screens reloading it see the new avatar.
                                User user = application.getCurrentUser();
                                if (user != null) {
                                    user.setImage(image);
                                }
                                //发出更新头像的事件
                                EventBusHelper.getDefault().post(new UploadUserImageEvent(true));

                                // When the reply config has noImgUploadVoice set to 1, the current
                                // user's gender is 1 and no voice URL exists,
                                // TranscribeVoiceActivity opens with the FROM_AVOID_ASKFORPHOTOS
                                // origin.
                                ReplyCfg mReplyCfg = Tools.getReplyCfgVoice();
                                if (mReplyCfg != null && mReplyCfg.getNoImgUploadVoice() == 1) {
                                    if (YYApplication.getInstance().getCurrentUser().getGender() == 1 && TextUtils.isEmpty(mReplyCfg.getVoiceUrl())) {
                                        Intent intent = new Intent(getActivity(), TranscribeVoiceActivity.class);
                                        intent.putExtra(KeyConstants.KEY_FROM, KeyConstants.FROM_AVOID_ASKFORPHOTOS);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                    // Cleared after every upload reply, whether or not it was an avatar upload.
                    isUploadHead = false;
                }
            }
            mContext.dismissLoadingDialog();
        }

        // Upload progress is ignored.
        @Override
        public void onLoading(String url, long count, long current) {

        }

        @Override
        public void onFailure(String url, Throwable error, int errorNo, String strMsg) {
            // The server message is preferred; otherwise 加载失败 (load failed) is shown.
            if (!StringUtils.isEmpty(strMsg)) {
                Tools.showToast(strMsg);
            } else {
                Tools.showToast("加载失败");
            }
            // Only a failed myInfo request hides the ad; upload failures leave it alone.
            if (InterfaceUrlConstants.URL_MYINFO.equals(url)) {
                if (mAdverTiseIv != null) {
                    mAdverTiseIv.setVisibility(View.GONE);
                }
            }
            mContext.dismissLoadingDialog();
        }
    };

    /**
     * Request code passed when starting the image preview.
     */
    private static final int REQUESTCODE_IMAGE_PREVIEW = 300;// 查看图片的缩略图ID
    /**
     * Strip item size, set in setImageListView and sent to the preview; it is 0 until the strip is
     * first drawn.
     */
    private int defaultWidth = 0;
    private int defaultHeight = 0;

    /**
     * 大图预览
     */
    private void showBigImagePreview(int position) {
        // Strip positions count the add tile at index 0, so one is subtracted. The image list sent
        // to the preview also drops add-tile entries, so the index matches. Example: a tap on
        // position 2 opens index 1, the second real photo.
        Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
        intent.putExtra("extra_open_anim_in", R.anim.zoom_enter);
        intent.putExtra("extra_close_anim_out", R.anim.zoom_exit);
        intent.putExtra(KeyConstants.KEY_IMAGEPOSITION, position - 1);
        intent.putExtra(KeyConstants.KEY_IMAGE_WIDTH, defaultWidth);
        intent.putExtra(KeyConstants.KEY_IMAGE_HEIGHT, defaultHeight);
        if (user != null) {
            ArrayList<Image> listImage = new ArrayList<Image>();
            if (user.getListImage() != null) {
                List<Image> list = user.getListImage();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) != null && !Constants.FLAG_EMPTY_IMAGE.equals(list.get(i).getThumbnailUrl())) {
                        listImage.add(list.get(i));
                    }
                }
            }
            // The list is never null here; with no real photos, nothing is opened.
            if (listImage == null || listImage.size() < 1) {
                LogUtils.d("listImage == null or listImage.size() < 1 ");
                return;
            }
            intent.putExtra(KeyConstants.KEY_LISTIMAGE, listImage);
            intent.putExtra(KeyConstants.KEY_MEMBERID, user.getId());
            intent.putExtra(KeyConstants.KEY_ISSAYHELLO, user.isSayHello());
        }
        startActivityForResult(intent, REQUESTCODE_IMAGE_PREVIEW);
    }

    /**
     * Draws random entries from randomList into randomData until it holds four; the size <= 3
     * check allows the fourth add. When a draw hits a name already chosen, that entry is removed
     * from randomList and the method restarts on the smaller pool. Example: pool [a, b, c, d, e],
     * draws c, a, c gives [a, b, d, e] with [c, a] kept, and further draws of b and d give four.
     */
    private void getRandomData() {
        if (randomList != null) {
            for (int i = 0; i < randomList.size() && randomData.size() <= 3; i++) {
                Random rm = new Random();
                int randomIndex = rm.nextInt(randomList.size());
                if (randomData.contains(randomList.get(randomIndex))) {
                    randomList.remove(randomIndex);
                    if (randomList != null && randomList.size() > 0) {
                        getRandomData();
                    }
                    return;
                } else {
                    randomData.add(randomList.get(randomIndex));
                }
            }
        }
    }

    /**
     * Builds one chip for randomData[randomIndex]. Indexes 0 to 3 each pick their own background
     * and text colour. The text size of 9 is in sp.
     */
    private void addRandomView(int randomIndex) {
        if (mContext != null && !mContext.isFinishing()) {
            TextView titleText = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            characterHobbiesView.setGravity(Gravity.CENTER_VERTICAL);
            // setMargins runs after setLayoutParams but changes the same params object, so the
            // right margin still applies.
            titleText.setLayoutParams(params);
            int length = (int) mContext.getResources().getDimension(R.dimen.my_space_padding);
            params.setMargins(0, 0, length, 0);
            titleText.setTextSize(9);

            // Guards against an index past the chosen names.
            if (randomData != null && randomData.size() > randomIndex) {
                switch (randomIndex) {
                    case 0:
                        titleText.setBackgroundResource(R.drawable.space_round_1);
                        titleText.setTextColor(mContext.getResources().getColor(R.color.member_space_dyname_1));
                        break;
                    case 1:
                        titleText.setBackgroundResource(R.drawable.space_round_2);
                        titleText.setTextColor(mContext.getResources().getColor(R.color.member_space_dyname_2));
                        break;
                    case 2:
                        titleText.setBackgroundResource(R.drawable.space_round_3);
                        titleText.setTextColor(mContext.getResources().getColor(R.color.member_space_dyname_3));
                        break;
                    case 3:
                        titleText.setBackgroundResource(R.drawable.space_round_4);
                        titleText.setTextColor(mContext.getResources().getColor(R.color.member_space_dyname_4));
                        break;
                    default:
                        break;
                }
                titleText.setText(randomData.get(randomIndex));
                characterHobbiesView.addView(titleText);
            }
        }
    }

    /**
     * Rebuilds the visitor row from scratch on each call. With more than vistMax visitors, it
     * shows the first five and then a "more" tile whose user base is null. Example: 9 visitors
     * give 5 avatars and the "more" tile; exactly 6 shows all six with no "more" tile.
     */
    private void getVisitMeSpace(List<SeeMe> arrImage) {
        if (arrImage != null && arrImage.size() > 0) {
            scrollViewVist.setVisibility(View.VISIBLE);
            vistMepty.setVisibility(View.GONE);
            dynamicView.removeAllViews();
            // 初始化
            Bitmap defaultBitmap = BitmapFactory.decodeResource(
                    mContext.getResources(), R.drawable.picture_default);
            // Both width and height come from the same dimension; a fixed fallback is used when
            // there is no context.
            int defaultWidth = 0;
            if (mContext != null) {
                defaultWidth = (int) mContext.getResources().getDimension(R.dimen.my_space_list_image_item_width_1);
            } else {
                defaultWidth = Tools.px2dp(48);
            }
            int defaultHeight = 0;
            if (mContext != null) {
                defaultHeight = (int) mContext.getResources().getDimension(R.dimen.my_space_list_image_item_width_1);
            } else {
                defaultHeight = Tools.px2dp(48);
            }
            List<SeeMe> currentArrImage = new ArrayList<SeeMe>();
            if (arrImage != null && arrImage.size() > vistMax) {
                for (int i = 0; i < vistMax - 1 && i != 6; i++) {
                    currentArrImage.add(arrImage.get(i));
                }
                SeeMe imageTemp = new SeeMe();
                imageTemp.setUserBase(null);
                currentArrImage.add(imageTemp);
            } else {
                currentArrImage.addAll(arrImage);
            }

            // Each tile is inflated fresh with no parent, then appended to dynamicView.
            for (int i = 0; i < currentArrImage.size(); i++) {
                View convertView = inflater.inflate(R.layout.vist_me_space_item,
                        null);
                ImageView imageView = (ImageView) convertView
                        .findViewById(R.id.image_view);
                TextView timeText = (TextView) convertView
                        .findViewById(R.id.title);
                final SeeMe image = currentArrImage.get(i);
                // A visitor with a user base and image opens its MemberSpaceActivity; anything
                // else, including the "more" tile, opens VisitorMeActivity with the current user.
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        UmsAgent.onCBtn(mContext, "whoLookMeClick");
                        UserBase userbase = image.getUserBase();
                        if (userbase != null && userbase.getImage() != null) {
                            Intent intent = new Intent(getActivity(),
                                    MemberSpaceActivity.class);
                            intent.putExtra(KeyConstants.KEY_MEMBER, userbase);
                            getActivity().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(),
                                    VisitorMeActivity.class);
                            intent.putExtra(KeyConstants.KEY_CURRENTMEMBER, user);
                            getActivity().startActivity(intent);
                        }
                    }
                });
                // The default image shows first, and the branches below replace it.
                imageView.setImageBitmap(defaultBitmap);
                if (image != null) {
                    UserBase userbase = image.getUserBase();
                    if (userbase != null && userbase.getImage() != null) {
                        String url = userbase.getImage().getThumbnailUrl();
                        // 显示默认图片
                        imageView.setTag(url);
                        // URLs containing girl122.png or man122.png get local drawables instead of
                        // a network load. An empty URL gets picture_default.
                        if (StringUtils.isEmpty(url) || url.contains("girl122.png") || url.contains("man122.png")) {
                            if (!TextUtils.isEmpty(url)) {
                                if (url.contains("girl122.png")) {
                                    imageView.setImageResource(R.drawable.my_space_vist_girl);
                                } else {
                                    imageView.setImageResource(R.drawable.my_space_vist_man);
                                }
                            } else {
                                imageView.setImageResource(R.drawable.picture_default);
                            }
                        } else {
                            // 计算大小
                            YYApplication.getInstance().getImageLoader().get(url, VolleyUtil.getImageListener(imageView, false),
                                    defaultWidth, defaultHeight, 10.0F);
                        }
                        // The time is converted by DateUtils.getTimeStringDisplay; an empty time
                        // leaves the layout's default text.
                        if (!TextUtils.isEmpty(image.getTime())) {
                            String temp = image.getTime();
                            if (!StringUtils.isEmpty(temp)) {
                                temp = DateUtils.getTimeStringDisplay(temp);
                                timeText.setText(temp);
                            }
                        }
                        dynamicView.addView(convertView);
                    } else {
                        // A tile whose user base or image is null is drawn as the "more" tile, and
                        // this includes real visitors who have no image.
                        timeText.setText("");
                        imageView.setImageResource(R.drawable.visit_more);
                        dynamicView.addView(convertView);
                    }
                }
            }
        } else {
            // The no-visitors view is re-inflated each time. Tapping it logs the click and calls
            // HomeActivity.setChangeTab.
            scrollViewVist.setVisibility(View.GONE);
            vistMepty.setVisibility(View.VISIBLE);
            vistMepty.removeAllViews();
            View emptyView = inflater.inflate(R.layout.empty_myspace_view, null);
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmsAgent.onCBtn(mContext, "whoLookMeClick");
                    ((HomeActivity) getActivity()).setChangeTab();
                }
            });
            vistMepty.addView(emptyView);
        }
    }

    @Override
    public void onClick(View v) {
        // Each purchase branch logs its event, then opens the URL from the app config's PayUrlCfg
        // in a web page; if the config or PayUrlCfg is missing, the tap does nothing.
        int viewId = v.getId();
        if (viewId == R.id.member_space_user_diploma || viewId == R.id.user_diploma_layout) {
            // Opens the same bean page, with the same event name, as the purchase_doubi branch
            // below.
            UmsAgent.onCBtn(mContext, "doubiRechargeClick");
            YYApplication application = YYApplication.getInstance();
            GetConfigInfoResponse configInfo = application.getConfigInfo();
            if (configInfo != null) {
                PayUrlCfg otherConfig = configInfo.getPayUrlCfg();
                if (otherConfig != null) {
                    mContext.showWebViewActivity(otherConfig.getBuyBeanUrl(), "购买豆币");
                }
            }
        } else if (viewId == R.id.member_space_user_write_letters || viewId == R.id.user_write_letters_layout) {
            UmsAgent.onCBtn(mContext, "writeLettersRechargeClick");
            YYApplication application = YYApplication.getInstance();
            GetConfigInfoResponse configInfo = application.getConfigInfo();
            if (configInfo != null) {
                PayUrlCfg otherConfig = configInfo.getPayUrlCfg();
                if (otherConfig != null) {
                    mContext.showWebViewActivity(otherConfig.getBuyMonthlyUrl(), "写信包月");
                }
            }
        } else if (viewId == R.id.member_space_user_vip || viewId == R.id.user_vip_layout) {
            UmsAgent.onCBtn(mContext, "vipRechargeClick");
            YYApplication application = YYApplication.getInstance();
            GetConfigInfoResponse configInfo = application.getConfigInfo();
            if (configInfo != null) {
                PayUrlCfg otherConfig = configInfo.getPayUrlCfg();
                if (otherConfig != null) {
                    mContext.showWebViewActivity(otherConfig.getBuyVipUrl(), "购买vip会员");
                }
            }
        } else if (viewId == R.id.member_space_user_level || viewId == R.id.user_level_layout) {
            // Opens IntegrityAuthActivity directly; no config is involved.
            UmsAgent.onCBtn(mContext, "integrityUpgradeClick");
            Intent intent = new Intent(getActivity(),
                    IntegrityAuthActivity.class);
            getActivity().startActivity(intent);
        } else if (viewId == R.id.member_space_user_buy_tv || viewId == R.id.user_buy_layout) {
            // This branch logs no click event, unlike the others.
            YYApplication application = YYApplication.getInstance();
            GetConfigInfoResponse configInfo = application.getConfigInfo();
            if (configInfo != null) {
                PayUrlCfg otherConfig = configInfo.getPayUrlCfg();
                if (otherConfig != null) {
                    mContext.showWebViewActivity(otherConfig.getBuyInsuranceUrl(), "购买无忧险");
                }
            }
        } else if (viewId == R.id.attent_count) {
            UmsAgent.onCBtn(mContext, "attentionClick");
            Intent intent = new Intent(getActivity(),
                    AttentionMeActivity.class);
            getActivity().startActivity(intent);
        } else if (viewId == R.id.info_view) {
            UmsAgent.onCBtn(mContext, "perfectInfoClick");
            Intent intent = new Intent(getActivity(),
                    PerfectInformationActivity.class);
            // Passes the drawn user to the editing screen.
            intent.putExtra(KeyConstants.KEY_MEMBER, user);
            getActivity().startActivity(intent);
        } else if (viewId == R.id.member_space_user_image || viewId == R.id.member_space_user_head_shadow) {
            // Opens the picker. Once a path is chosen and a user is shown, it uploads the file as
            // type 1 and inserts a local entry (isMain 10) right after the add tile, so the strip
            // and review overlay update at once.
            mContext.showInsertPictureDialog(new InsertPictureDialog.InsertionPictureOnFinishListener() {

                @Override
                public void onAddImageFinish(String imagePath, Bitmap bitmap) {
                    UmsAgent.onCBtn(mContext, "userImageClick");
                    if (!StringUtils.isEmpty(imagePath) && user != null) {
                        // The file extension from getFileExtName is sent along with the stream.
                        String imageSuffix = FileUtils.getFileExtName(imagePath);
                        // Set before the request so onSuccess treats the reply as an avatar.
                        isUploadHead = true;
                        try {
                            // The stream is handed to UploadImgRequest; this method keeps no
                            // reference to it. If the file cannot be opened, nothing is uploaded
                            // and the exception is only printed.
                            InputStream is = new FileInputStream(new File(imagePath));
                            RequestApiData.getInstance().uploadImg(new UploadImgRequest(1, is, imageSuffix),
                                    UploadImgResponse.class, httpRespone);

                            Image image = new Image();
                            image.setImageUrl(imagePath);
                            image.setThumbnailUrl(imagePath);
                            image.setIsMain(10);
                            // The local entry is inserted only when index 0 holds the add tile,
                            // which setData sets up.
                            if (listImage != null && listImage.size() > 0) {
                                Image img = listImage.get(0);
                                if (img != null) {
                                    if (Constants.FLAG_EMPTY_IMAGE.equals(img.getThumbnailUrl())) {
                                        listImage.add(1, image);
                                        if (listImage != null && listImage.size() > 0) {
                                            setImageListView(listImage);
                                        }
                                    }
                                }
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else if (viewId == R.id.purchase_services) {
            // Logs the service click, then opens the service page from PayUrlCfg.
            UmsAgent.onCBtn(mContext, "buyServiceClick");
            YYApplication application = YYApplication.getInstance();
            GetConfigInfoResponse configInfo = application.getConfigInfo();
            if (configInfo != null) {
                PayUrlCfg otherConfig = configInfo.getPayUrlCfg();
                if (otherConfig != null) {
                    mContext.showWebViewActivity(otherConfig.getBuyServiceUrl(), "购买服务");
                }
            }
        }else if (viewId == R.id.purchase_doubi) {
            // Same page and event name as the bean branch above.
            UmsAgent.onCBtn(mContext, "doubiRechargeClick");
            YYApplication application = YYApplication.getInstance();
            GetConfigInfoResponse configInfo = application.getConfigInfo();
            if (configInfo != null) {
                PayUrlCfg otherConfig = configInfo.getPayUrlCfg();
                if (otherConfig != null) {
                    mContext.showWebViewActivity(otherConfig.getBuyBeanUrl(), "购买豆币");
                }
            }
        }

    }


    // ////////// 相册/////////////
    private boolean isUploadHead = false;

    /**
     * Item size comes from dimensions and is saved for the preview. The argument is used only when
     * the adapter is first created; later calls refill the adapter from the listImage field. Every
     * caller passes listImage.
     */
    private void setImageListView(List<Image> images) {
        if (mContext != null && !mContext.isFinishing()) {
            defaultWidth = (int) mContext.getResources().getDimension(R.dimen.member_space_list_image_item_width);
            defaultHeight = (int) mContext.getResources().getDimension(R.dimen.member_space_list_image_item_height);

            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            if (adapter == null) {
                adapter = new SpaceImageListAdapter(images,
                        mContext.getApplicationContext(), true);
                ((SpaceImageListAdapter) adapter).setOnItemListener(new ItemListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Position 0 is the add tile and starts a photo upload; any other position
                        // opens the preview.
                        if (position == 0) {
                            mContext.showInsertPictureDialog(new InsertPictureDialog.InsertionPictureOnFinishListener() {
                                @Override
                                public void onAddImageFinish(String imagePath, Bitmap bitmap) {
                                    // Photo uploads are not avatars by default. They become one
                                    // when the strip holds only the add tile and the current
                                    // user's confirmed avatar (locally uploaded isMain 10 images
                                    // are skipped) fails Tools.hasPortrait.
                                    if (!StringUtils.isEmpty(imagePath) && user != null) {
                                        String imageSuffix = FileUtils.getFileName(imagePath);
                                        isUploadHead = false;
                                        try {
                                            YYApplication application = YYApplication.getInstance();
                                            // This local shadows the field and holds the app's
                                            // cached current user.
                                            User user = application.getCurrentUser();
                                            String thumbnailUrl = null;
                                            if (user != null) {
                                                Image image = user.getImage();
                                                if (image != null && image.getIsMain() != 10) {
                                                    thumbnailUrl = image.getThumbnailUrl();
                                                }
                                            }


                                            // A size of 1 means the list holds only the add tile.
                                            if (listImage != null && listImage.size() == 1) {//只有加号，没图片
                                                if (!Tools.hasPortrait(thumbnailUrl)) {
                                                    isUploadHead = true;
                                                }
                                            }

                                            // Uploaded as type 2, with the name from getFileName
                                            // sent as the suffix.
                                            InputStream is = new FileInputStream(new File(imagePath));
                                            RequestApiData.getInstance().uploadImg(new UploadImgRequest(2, is, imageSuffix),
                                                    UploadImgResponse.class, httpRespone);

                                            // Same local entry as in the avatar path, inserted
                                            // after the add tile.
                                            Image image = new Image();
                                            image.setImageUrl(imagePath);
                                            image.setThumbnailUrl(imagePath);
                                            image.setIsMain(10);
                                            if (listImage != null && listImage.size() > 0) {
                                                Image img = listImage.get(0);
                                                if (img != null) {
                                                    if (Constants.FLAG_EMPTY_IMAGE.equals(img.getThumbnailUrl())) {
                                                        listImage.add(1, image);
                                                        if (listImage != null && listImage.size() > 0) {
                                                            setImageListView(listImage);
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        } else {
                            // Preview subtracts one from the position to skip the add tile.
                            showBigImagePreview(position);
                        }
                    }
                });
                // The adapter is attached only once, when it is first created.
                recyclerView.setAdapter(adapter);
            } else {
                ((SpaceImageListAdapter) adapter).clearData();//清除列表
                ((SpaceImageListAdapter) adapter).addListImage(listImage);
                ((SpaceImageListAdapter) adapter).notifyDataSetChanged();
                // Returns to the first tile so the add tile and a newly inserted local photo are
                // in view.
                recyclerView.scrollToPosition(0);
            }
        }
    }
}
