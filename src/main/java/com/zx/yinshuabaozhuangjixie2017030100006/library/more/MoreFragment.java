/*
 * Builds the "more" screen, which has four fixed shortcut rows, an update check, a version label
 * and a grid of up to 49 menu slots filled at runtime. onCreateView inflates the layout and binds
 * every view. It then walks the module flags in AppHolder's moduleConfig in a fixed order, and
 * each enabled module claims the next free slot through addMenuItem, so menuIndex is state shared
 * across those calls. Taps on fixed views go through one shared listener, while taps on filled
 * slots use per-slot listeners. The update check reports back through the RequestListener
 * callbacks, and scan or shake results come back through onActivityResult.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.more;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.CaptureActivity;
import com.zx.yinshuabaozhuangjixie2017030100006.R;
import com.zx.yinshuabaozhuangjixie2017030100006.application.AppHolder;
import com.zx.yinshuabaozhuangjixie2017030100006.base.common.HomeIntentActivity;
import com.zx.yinshuabaozhuangjixie2017030100006.base.common.ProgressWebViewActivity;
import com.zx.yinshuabaozhuangjixie2017030100006.base.core.MyFragment;
import com.zx.yinshuabaozhuangjixie2017030100006.base.support.update.UpdateHelper;
import com.zx.yinshuabaozhuangjixie2017030100006.entity.VersionInfo;

import com.zx.yinshuabaozhuangjixie2017030100006.base.util.ActivityTransition;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.Logger;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.NavigationConfig;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.RequestListener;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.ShareHelper;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.ToastUtil;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.VersionCheckRequest;

/**
 * Acts as the RequestListener for its own VersionCheckRequest, so the result of an update check
 * arrives in onRequestSuccess or onRequestFailure on this fragment.
 */
public class MoreFragment extends MyFragment implements RequestListener {

    /**
     * Fixed entries bound in onCreateView; the four layouts and updateView keep the shared
     * clickListener, but contactUsView, agentJoinView and faqView also double as menu slots 0 to 2
     * and can be taken over by addMenuItem.
     */
    private RelativeLayout scanLayout;
    private RelativeLayout shakeLayout;
    private RelativeLayout nearbyLayout;
    private RelativeLayout searchLayout;
    private TextView updateView;
    private TextView contactUsView;
    private TextView agentJoinView;
    private TextView faqView;
    private TextView versionView;

    /**
     * Created anew on each tap of updateView, and read in onRequestSuccess to get the fetched
     * version info; it stays null until the first tap.
     */
    private VersionCheckRequest updateChecker;

    /**
     * Bound to the layout ids textView_5 to textView_50 and used only as menu slots 3 to 48 of
     * menuItems.
     */
    private TextView menuItem5;
    private TextView menuItem6;
    private TextView menuItem7;
    private TextView menuItem8;
    private TextView menuItem9;
    private TextView menuItem10;
    private TextView menuItem11;
    private TextView menuItem12;
    private TextView menuItem13;
    private TextView menuItem14;
    private TextView menuItem15;
    private TextView menuItem16;
    private TextView menuItem17;
    private TextView menuItem18;
    private TextView menuItem19;
    private TextView menuItem20;
    private TextView menuItem21;
    private TextView menuItem22;
    private TextView menuItem23;
    private TextView menuItem24;
    private TextView menuItem25;
    private TextView menuItem26;
    private TextView menuItem27;
    private TextView menuItem28;
    private TextView menuItem29;
    private TextView menuItem30;
    private TextView menuItem31;
    private TextView menuItem32;
    private TextView menuItem33;
    private TextView menuItem34;
    private TextView menuItem35;
    private TextView menuItem36;
    private TextView menuItem37;
    private TextView menuItem38;
    private TextView menuItem39;
    private TextView menuItem40;
    private TextView menuItem41;
    private TextView menuItem42;
    private TextView menuItem43;
    private TextView menuItem44;
    private TextView menuItem45;
    private TextView menuItem46;
    private TextView menuItem47;
    private TextView menuItem48;
    private TextView menuItem49;
    private TextView menuItem50;
    /**
     * The 49 slots are textView_2 to textView_50 in id order; textView_1 (updateView) is not a
     * slot, so an update entry can never be overwritten by a module.
     */
    private TextView[] menuItems = new TextView[49];
    /**
     * Index of the last filled slot; -1 means none are filled, so the first addMenuItem call moves
     * it to 0.
     */
    private int menuIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Rebuilds the whole screen each time the view is created, so all view fields and the slot
     * contents always belong to the latest inflated layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The fragment instance can outlive its view, so the slot counter must restart here;
        // otherwise a second view creation would continue from the old index and start filling at
        // a later slot or run past slot 48.
        menuIndex = -1;

        // Inflated without attaching to the container; the fragment framework attaches the
        // returned view.
        View view = inflater.inflate(R.layout.more_fragment, container, false);

        scanLayout = view.findViewById(R.id.more_scan_relativelayout);
        shakeLayout = view.findViewById(R.id.more_shake_relativelayout);
        nearbyLayout = view.findViewById(R.id.more_nearby_relativelayout);
        searchLayout = view.findViewById(R.id.more_search_relativelayout);
        updateView = view.findViewById(R.id.textView_1);
        contactUsView = view.findViewById(R.id.textView_2);
        agentJoinView = view.findViewById(R.id.textView_3);
        faqView = view.findViewById(R.id.textView_4);
        // These 46 lookups feed the slot array below; if the layout lacks any of these ids, that
        // slot is null and addMenuItem fails when it reaches it.
        menuItem5 = view.findViewById(R.id.textView_5);
        menuItem6 = view.findViewById(R.id.textView_6);
        menuItem7 = view.findViewById(R.id.textView_7);
        menuItem8 = view.findViewById(R.id.textView_8);
        menuItem9 = view.findViewById(R.id.textView_9);
        menuItem10 = view.findViewById(R.id.textView_10);
        menuItem11 = view.findViewById(R.id.textView_11);
        menuItem12 = view.findViewById(R.id.textView_12);
        menuItem13 = view.findViewById(R.id.textView_13);
        menuItem14 = view.findViewById(R.id.textView_14);
        menuItem15 = view.findViewById(R.id.textView_15);
        menuItem16 = view.findViewById(R.id.textView_16);
        menuItem17 = view.findViewById(R.id.textView_17);
        menuItem18 = view.findViewById(R.id.textView_18);
        menuItem19 = view.findViewById(R.id.textView_19);
        menuItem20 = view.findViewById(R.id.textView_20);
        menuItem21 = view.findViewById(R.id.textView_21);
        menuItem22 = view.findViewById(R.id.textView_22);
        menuItem23 = view.findViewById(R.id.textView_23);
        menuItem24 = view.findViewById(R.id.textView_24);
        menuItem25 = view.findViewById(R.id.textView_25);
        menuItem26 = view.findViewById(R.id.textView_26);
        menuItem27 = view.findViewById(R.id.textView_27);
        menuItem28 = view.findViewById(R.id.textView_28);
        menuItem29 = view.findViewById(R.id.textView_29);
        menuItem30 = view.findViewById(R.id.textView_30);
        menuItem31 = view.findViewById(R.id.textView_31);
        menuItem32 = view.findViewById(R.id.textView_32);
        menuItem33 = view.findViewById(R.id.textView_33);
        menuItem34 = view.findViewById(R.id.textView_34);
        menuItem35 = view.findViewById(R.id.textView_35);
        menuItem36 = view.findViewById(R.id.textView_36);
        menuItem37 = view.findViewById(R.id.textView_37);
        menuItem38 = view.findViewById(R.id.textView_38);
        menuItem39 = view.findViewById(R.id.textView_39);
        menuItem40 = view.findViewById(R.id.textView_40);
        menuItem41 = view.findViewById(R.id.textView_41);
        menuItem42 = view.findViewById(R.id.textView_42);
        menuItem43 = view.findViewById(R.id.textView_43);
        menuItem44 = view.findViewById(R.id.textView_44);
        menuItem45 = view.findViewById(R.id.textView_45);
        menuItem46 = view.findViewById(R.id.textView_46);
        menuItem47 = view.findViewById(R.id.textView_47);
        menuItem48 = view.findViewById(R.id.textView_48);
        menuItem49 = view.findViewById(R.id.textView_49);
        menuItem50 = view.findViewById(R.id.textView_50);
        // The version label is not part of the menu grid and receives no click listener.
        versionView = view.findViewById(R.id.more_version);

        // Joins a fixed prefix with the result of a_3.c(); the result is used as-is, with no null
        // check.
        String versionText = "当前版本：" + com.beanu.arad.a.a.a_3.c();
        versionView.setText(versionText);

        // Only these eight views receive the shared listener; in the slots, addMenuItem later
        // replaces it with its own listener, because a view holds just one OnClickListener.
        scanLayout.setOnClickListener(clickListener);
        shakeLayout.setOnClickListener(clickListener);
        nearbyLayout.setOnClickListener(clickListener);
        searchLayout.setOnClickListener(clickListener);
        updateView.setOnClickListener(clickListener);
        agentJoinView.setOnClickListener(clickListener);
        faqView.setOnClickListener(clickListener);
        contactUsView.setOnClickListener(clickListener);
        // Slot order decides where each module lands. For example, if contact-us is off but
        // agent-join is on, agent-join takes slot 0, so contactUsView shows its title and opens
        // MoreAgentActivity.
        menuItems[0] = contactUsView;
        menuItems[1] = agentJoinView;
        menuItems[2] = faqView;
        menuItems[3] = menuItem5;
        menuItems[4] = menuItem6;
        menuItems[5] = menuItem7;
        menuItems[6] = menuItem8;
        menuItems[7] = menuItem9;
        menuItems[8] = menuItem10;
        menuItems[9] = menuItem11;
        menuItems[10] = menuItem12;
        menuItems[11] = menuItem13;
        menuItems[12] = menuItem14;
        menuItems[13] = menuItem15;
        menuItems[14] = menuItem16;
        menuItems[15] = menuItem17;
        menuItems[16] = menuItem18;
        menuItems[17] = menuItem19;
        menuItems[18] = menuItem20;
        menuItems[19] = menuItem21;
        menuItems[20] = menuItem22;
        menuItems[21] = menuItem23;
        menuItems[22] = menuItem24;
        menuItems[23] = menuItem25;
        menuItems[24] = menuItem26;
        menuItems[25] = menuItem27;
        menuItems[26] = menuItem28;
        menuItems[27] = menuItem29;
        menuItems[28] = menuItem30;
        menuItems[29] = menuItem31;
        menuItems[30] = menuItem32;
        menuItems[31] = menuItem33;
        menuItems[32] = menuItem34;
        menuItems[33] = menuItem35;
        menuItems[34] = menuItem36;
        menuItems[35] = menuItem37;
        menuItems[36] = menuItem38;
        menuItems[37] = menuItem39;
        menuItems[38] = menuItem40;
        menuItems[39] = menuItem41;
        menuItems[40] = menuItem42;
        menuItems[41] = menuItem43;
        menuItems[42] = menuItem44;
        menuItems[43] = menuItem45;
        menuItems[44] = menuItem46;
        menuItems[45] = menuItem47;
        menuItems[46] = menuItem48;
        menuItems[47] = menuItem49;
        menuItems[48] = menuItem50;

        // Modules are tried in this fixed order, and each enabled one takes the next slot. Up to
        // 48 addMenuItem calls can run here, so with every flag on, slots 0 to 47 fill and slot 48
        // (menuItem50) stays untouched by this code.
        if(AppHolder.getInstance().moduleConfig.isModule_contact_us()) {
            // Contact-us, agent-join and help use class literals. The first two are activities and
            // open directly, while the help fragment is routed through HomeIntentActivity.
            addMenuItem(getString(R.string.nav_indexAA), MoreContactUsActivity.class, R.drawable.more_icon_aa);
        }
        if(AppHolder.getInstance().moduleConfig.isModule_agent_join()) {
            addMenuItem(getString(R.string.nav_indexP), MoreAgentActivity.class, R.drawable.more_icon_p);
        }
        if(AppHolder.getInstance().moduleConfig.isModule_help()) {
            addMenuItem(getString(R.string.nav_indexO), MoreHelpFragment.class, R.drawable.more_icon_o);
        }
        // From here on, each target is loaded by name. When Class.forName throws, addMenuItem is
        // never called, so menuIndex does not move, the next enabled module takes that slot, and
        // no gap appears.
        if(AppHolder.getInstance().moduleConfig.isModule_shop()) {
            try {
                // Only the class name string ties this entry to its screen; a renamed or moved
                // class makes this module disappear from the menu, and only a stack trace is
                // printed.
                addMenuItem(getString(R.string.nav_indexA), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.shop.IndexShopFragment"), R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_enterprise()) {
            try {
                addMenuItem(getString(R.string.nav_indexB), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.enterprise.EnterpriseFragment"), R.drawable.more_icon_b);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_deal()) {
            try {
                addMenuItem(getString(R.string.nav_indexC), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.deal.DealFragment"), R.drawable.more_icon_c);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_user()) {
            try {
                addMenuItem(getString(R.string.nav_indexD), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.user.IndexUserFragment"), R.drawable.more_icon_w);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_news()) {
            try {
                addMenuItem(getString(R.string.nav_indexF), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.news.IndexNewsFragment"), R.drawable.more_icon_f);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The shopC, shopD and shopB entries reuse the shop icon more_icon_a, so only their titles
        // tell them apart.
        if(AppHolder.getInstance().moduleConfig.isModule_shopC()) {
            try {
                addMenuItem(getString(R.string.nav_indexG), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.shopviewpagerstyle.IndexShopCFragment"), R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_shopD()) {
            try {
                addMenuItem(getString(R.string.nav_indexH), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.unnomalliststyle.IndexShopDFragment"), R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_enterprise_yellowpage()) {
            try {
                addMenuItem(getString(R.string.nav_indexI), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.enterprise.EnterpriseCompanyFragment"), R.drawable.more_icon_i);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Both the product flag and the deal-supply flag below load DealSupplyFragment, each with
        // its own title and icon. When both flags are on, two slots open the same screen.
        if(AppHolder.getInstance().moduleConfig.isModule_product()) {
            try {
                addMenuItem(getString(R.string.nav_indexJ), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.deal.DealSupplyFragment"), R.drawable.more_icon_j);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_department()) {
            try {
                addMenuItem(getString(R.string.nav_indexQ), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.base.model.department.DepartmentFragment"), R.drawable.more_icon_q);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_imagecollection()) {
            try {
                addMenuItem(getString(R.string.nav_indexR), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.base.model.imagecollection.ImageCollectionFragment"), R.drawable.more_icon_r);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_imgtextcollection()) {
            try {
                addMenuItem(getString(R.string.nav_indexS), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.base.model.imgtextcollection.ImgTextCollectionFragment"), R.drawable.more_icon_s);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_deal_supply()) {
            try {
                addMenuItem(getString(R.string.nav_indexT), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.deal.DealSupplyFragment"), R.drawable.more_icon_t);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_deal_buy()) {
            try {
                addMenuItem(getString(R.string.nav_indexU), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.deal.DealBuyFragment"), R.drawable.more_icon_u);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_my_position()) {
            try {
                addMenuItem(getString(R.string.nav_indexV), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.base.model.myposition.MyPositionFragment"), R.drawable.more_icon_v);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_join_us()) {
            try {
                addMenuItem(getString(R.string.nav_indexW), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.base.model.joinus.JoinUsFragment"), R.drawable.more_icon_join_us);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_enterprise_culture()) {
            try {
                addMenuItem(getString(R.string.nav_indexX), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.base.model.enterpriseculture.EnterpriseCultureFragment"), R.drawable.more_icon_x);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_offcial_website()) {
            try {
                addMenuItem(getString(R.string.nav_indexY), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.base.model.officalwebsite.OfficalWebsiteFragment"), R.drawable.more_icon_y);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_onekey_dail()) {
            try {
                addMenuItem(getString(R.string.nav_indexZ), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.base.model.dail.DailFragment"), R.drawable.more_icon_z);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_weather()) {
            try {
                addMenuItem(getString(R.string.nav_indexAB), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.base.model.weather.WeatherFragment"), R.drawable.more_icon_ab);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_shopB()) {
            try {
                addMenuItem(getString(R.string.nav_indexAC), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.shopmodulecstyle.IndexShopBFragment"), R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_video()) {
            try {
                addMenuItem(getString(R.string.nav_indexAD), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.video.VideoFragment"), R.drawable.more_icon_ad);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_cart()) {
            try {
                addMenuItem(getString(R.string.nav_indexAE), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.cart.CartFragment2"), R.drawable.more_icon_ae);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_vote()) {
            try {
                addMenuItem(getString(R.string.nav_indexAG), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.vote.VoteFragment"), R.drawable.more_icon_ag);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_bbs()) {
            try {
                // This class name sits directly in the library package, unlike the other modules,
                // which have their own subpackage.
                addMenuItem(getString(R.string.nav_indexAH), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.BBSHomeFragment"), R.drawable.more_icon_ah);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(AppHolder.getInstance().moduleConfig.isModule_category()) {
            try {
                addMenuItem(getString(R.string.nav_indexAI), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.base.model.classify.ModuleClassifyFragment"), R.drawable.more_icon_ai);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppHolder.getInstance().moduleConfig.isModule_aptitudes()) {
            try {
                addMenuItem(getString(R.string.nav_indexAJ), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.base.model.AptitudesFragment"), R.drawable.more_icon_aj);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The fourteen home variants A to N follow one pattern. The string ids run nav_indexBA to
        // BN and the icons run more_icon_ba to bn.
        if (AppHolder.getInstance().moduleConfig.isModule_homeA()) {
            try {
                addMenuItem(getString(R.string.nav_indexBA), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.home.HomeAFragment"), R.drawable.more_icon_ba);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppHolder.getInstance().moduleConfig.isModule_homeB()) {
            try {
                addMenuItem(getString(R.string.nav_indexBB), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.home.HomeBFragment"), R.drawable.more_icon_bb);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppHolder.getInstance().moduleConfig.isModule_homeC()) {
            try {
                addMenuItem(getString(R.string.nav_indexBC), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.home.HomeCFragment"), R.drawable.more_icon_bc);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppHolder.getInstance().moduleConfig.isModule_homeD()) {
            try {
                addMenuItem(getString(R.string.nav_indexBD), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.home.HomeDFragment"), R.drawable.more_icon_bd);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppHolder.getInstance().moduleConfig.isModule_homeE()) {
            try {
                addMenuItem(getString(R.string.nav_indexBE), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.home.HomeEFragment"), R.drawable.more_icon_be);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppHolder.getInstance().moduleConfig.isModule_homeF()) {
            try {
                addMenuItem(getString(R.string.nav_indexBF), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.home.HomeFFragment"), R.drawable.more_icon_bf);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppHolder.getInstance().moduleConfig.isModule_homeG()) {
            try {
                addMenuItem(getString(R.string.nav_indexBG), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.home.HomeGFragment"), R.drawable.more_icon_bg);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppHolder.getInstance().moduleConfig.isModule_homeH()) {
            try {
                addMenuItem(getString(R.string.nav_indexBH), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.home.HomeHFragment"), R.drawable.more_icon_bh);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppHolder.getInstance().moduleConfig.isModule_homeI()) {
            try {
                addMenuItem(getString(R.string.nav_indexBI), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.home.HomeIFragment"), R.drawable.more_icon_bi);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppHolder.getInstance().moduleConfig.isModule_homeJ()) {
            try {
                addMenuItem(getString(R.string.nav_indexBJ), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.home.HomeJFragment"), R.drawable.more_icon_bj);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppHolder.getInstance().moduleConfig.isModule_homeK()) {
            try {
                addMenuItem(getString(R.string.nav_indexBK), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.home.HomeKFragment"), R.drawable.more_icon_bk);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppHolder.getInstance().moduleConfig.isModule_homeL()) {
            try {
                addMenuItem(getString(R.string.nav_indexBL), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.home.HomeLFragment"), R.drawable.more_icon_bl);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppHolder.getInstance().moduleConfig.isModule_homeM()) {
            try {
                addMenuItem(getString(R.string.nav_indexBM), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.home.HomeMFragment"), R.drawable.more_icon_bm);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppHolder.getInstance().moduleConfig.isModule_homeN()) {
            try {
                addMenuItem(getString(R.string.nav_indexBN), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.home.HomeNFragment"), R.drawable.more_icon_bn);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppHolder.getInstance().moduleConfig.isModule_group()) {
            try {
                addMenuItem(getString(R.string.nav_indexAK), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.library.groupbuy.GroupBuyFragment"), R.drawable.more_icon_ak);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppHolder.getInstance().moduleConfig.isModule_chat()) {
            try {
                addMenuItem(getString(R.string.nav_indexAL), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.chat.RongChatListFragment"), R.drawable.more_icon_al);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppHolder.getInstance().moduleConfig.isModule_album()) {
            try {
                addMenuItem(getString(R.string.nav_indexAM), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.base.model.album.AlbumFragment"), R.drawable.more_icon_am);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The logistics entry is the last one tried. With every flag on it is the 48th call and
        // fills slot 47.
        if (AppHolder.getInstance().moduleConfig.isModule_logistics()) {
            try {
                addMenuItem(getString(R.string.nav_indexAN), Class.forName("com.zx.yinshuabaozhuangjixie2017030100006.base.model.kuaidi.KuaidiFragment"), R.drawable.more_icon_an);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Returned after every enabled module has been tried. Slots not filled here keep whatever
        // text and visibility the layout gives them.
        return view;
    }

    // Fills the next free menu slot; activities open directly, fragments through HomeIntentActivity.
    private void addMenuItem(String title, final Class<?> clazz, int iconResId) {
        // Increments before use so menuIndex always names the slot just filled. A 50th call would
        // index 49 and throw ArrayIndexOutOfBoundsException.
        this.menuIndex++;
        menuItems[menuIndex].setText(title);
        // The listener captures clazz, so each slot remembers its own target even though
        // addMenuItem is called many times with different classes.
        menuItems[menuIndex].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the launch path by type: any Activity subclass is started directly, and
                // any other class, such as a Fragment, is handed to HomeIntentActivity by name.
                if (Activity.class.isAssignableFrom(clazz)) {
                    Intent intent = new Intent(getActivity(), clazz);
                    MoreFragment.this.startActivity(intent);
                    // Called right after startActivity so the transition applies to the activity
                    // that is just starting.
                    ActivityTransition.apply(getActivity());
                } else {
                    // HomeIntentActivity gets the target only as a fully qualified name in the
                    // "className" extra, so the name must stay loadable on that side.
                    Intent intent = new Intent(getActivity(), HomeIntentActivity.class);
                    intent.putExtra("className", clazz.getName());
                    MoreFragment.this.startActivity(intent);
                    ActivityTransition.apply(getActivity());
                }
            }
        });
        // Made visible explicitly, so slots can be hidden in the layout and shown only when a
        // module claims them.
        menuItems[menuIndex].setVisibility(View.VISIBLE);
        // Loaded with the hosting activity's resources, which is one reason this runs only while
        // the fragment is attached, during onCreateView.
        Drawable icon = getResources().getDrawable(iconResId);
        // Places the icon above the text and uses its intrinsic size, with no scaling.
        menuItems[menuIndex].setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }

    /**
     * One listener serves all the fixed views and tells them apart by reference equality. The
     * checks are separate ifs, not else-ifs, but a view matches at most one of them.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The scan screen starts with request code 100, and the shake screen below uses 0.
            // onActivityResult does not tell the two apart.
            if (v == scanLayout) {
                Intent openCameraIntent = new Intent(getActivity(),
                        CaptureActivity.class);
                MoreFragment.this.startActivityForResult(openCameraIntent, 100);
            }
            if (v == shakeLayout) {
                Intent intent = new Intent(getActivity(),
                        MoreShakeActivity.class);
                // The result comes back to this fragment because the fragment's own
                // startActivityForResult is used, not the activity's.
                MoreFragment.this.startActivityForResult(intent, 0);
            }
            // This branch runs only if agentJoinView still carries this listener, which means no
            // module claimed slot 1.
            if (v == agentJoinView) {
                Intent intent = new Intent(getActivity(),
                        MoreAgentActivity.class);
                startActivity(intent);
                ActivityTransition.apply(getActivity());
            }
            // The search and nearby screens start without ActivityTransition, unlike the agent
            // screen and the menu slots.
            if (v == searchLayout) {
                Intent intent = new Intent(getActivity(),
                        MoreSearchActivity.class);
                startActivity(intent);
            }
            // A fresh request replaces any earlier one on each tap. onRequestSuccess then reads
            // whichever request was created last.
            if (v == updateView) {
                updateChecker = new VersionCheckRequest(MoreFragment.this);
                updateChecker.execute();
            }
            if (v == nearbyLayout) {
                Intent intent = new Intent(getActivity(), MoreNearbyActivity.class);
                startActivity(intent);
            }
            // Like contactUsView, the FAQ view keeps this branch only while its slot (2) is left
            // unclaimed by addMenuItem.
            if (v == faqView) {
                Intent intent = new Intent(getActivity(), ProgressWebViewActivity.class);
                // The page address ends with the current subsiteCode from AppHolder, so the FAQ
                // content follows the active subsite. It is passed to ProgressWebViewActivity in
                // the "url" extra.
                intent.putExtra("url", "http://app.portal.example/mobile.do?act=sysConfigView&content=content&alias=FAQ&subsiteCode=" + AppHolder.getInstance().subsiteCode);
                startActivity(intent);
            }
            // Reached only when slot 0 was not claimed. Otherwise the listener from addMenuItem
            // opens that slot's module instead.
            if (v == contactUsView) {
                Intent intent = new Intent(getActivity(),
                        MoreContactUsActivity.class);
                startActivity(intent);
            }
        }
    };

    /**
     * Receives results from the scan and shake screens started above with startActivityForResult.
     * Any other result code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log("");
        // Both the scan (100) and shake (0) results are forwarded with all of their extras to
        // MoreMessageShowActivity, with no check on requestCode.
        if (resultCode == Activity.RESULT_OK) {
            // The result screen gets exactly the extras the scan or shake screen returned. It
            // reads data.getExtras() without checking data for null.
            Intent intent = new Intent(getActivity(), MoreMessageShowActivity.class);
            intent.putExtras(data.getExtras());
            startActivity(intent);
        }
    }

    /**
     * Reads the title through the fragment's resources, so it needs the fragment to be attached
     * when called.
     */
    @Override
    protected String getTitle() {
        return super.getResources().getString(R.string.nav_indexE);
    }

    /**
     * Ignores results that arrive while the fragment is not resumed, for example after the user
     * left the screen during the update check, so no dialog is shown over another screen.
     */
    @Override
    public void onRequestSuccess(int requestTag) {
        if (!isResumed()) {
            return;
        }

        // Tag 0 is the only tag handled; any other tag falls through to default and does nothing.
        switch (requestTag) {
            case 0:
                // Guards the case where a success callback arrives before any update request has
                // been created on this fragment.
                if (updateChecker != null) {
                    VersionInfo info = updateChecker.getVersionInfo();
                    // Passes the version info fetched by the last request, together with the
                    // fragment manager, so UpdateHelper can show its update UI. The final true is
                    // passed as given.
                    UpdateHelper.showUpdate(getActivity(), getFragmentManager(), info, true);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Uses the same isResumed guard as the success path, so a failure message only appears while
     * this screen is in front.
     */
    @Override
    public void onRequestFailure(String message, int requestTag) {
        if (!isResumed()) {
            return;
        }

        // Shows the message from the request as-is, with no text added.
        ToastUtil.showMessage(getActivity(), message);
    }

    /**
     * Returns true only when NavigationConfig enables back navigation and a listener was attached.
     * Otherwise the button is left untouched and false is returned.
     */
    @Override
    protected boolean setupLeftButton(ImageButton leftNavButton) {
        if (NavigationConfig.isBackEnabled()) {
            leftNavButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delegates to the activity's back handling, so the outcome is the same as
                    // pressing the system back button.
                    MoreFragment.this.getActivity().onBackPressed();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Always returns true after setting the share icon and listener, so the right button is set up
     * on every screen built from this fragment.
     */
    @Override
    protected boolean setupRightButton(ImageButton rightNavButton) {
        // Sets the icon before the listener, but the order does not matter here because neither
        // call depends on the other.
        rightNavButton.setImageResource(R.drawable.ic_more_share);
        rightNavButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The app name serves as the subject. The body is the app name, a fixed label and
                // AppHolder's downloadUrl, read at tap time, so later changes to downloadUrl are
                // picked up.
                ShareHelper.share(
                        getActivity(),
                        getActivity().getResources().getString(R.string.app_name),
                        getActivity().getResources().getString(R.string.app_name) + "下载地址：" + AppHolder.getInstance().downloadUrl
                );
            }
        });
        // The share button needs no condition, unlike the back button, which depends on
        // NavigationConfig.
        return true;
    }
}
