/*
 * Screen that hosts a fans list for the user id passed in the "uid" intent extra. The ARouter
 * injector fills uid from that extra and keeps the field's current value when the extra is absent.
 * onCreate then titles the page as the viewer's own fans or another user's fans. If an id was
 * supplied, it places a UserFansListFragment for that id in the fragment container.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.fans;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.yy.mobile.android.arouter.facade.annotation.Autowired;
import com.yy.mobile.android.arouter.facade.annotation.AutowiredDoc;
import com.yy.mobile.android.arouter.facade.annotation.Route;
import com.yy.mobile.android.arouter.facade.annotation.RouteDoc;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.ui.BaseActivityKt;
import com.yy.mobile.ui.widget.SimpleTitleBar;

@Route(path = "/PersonalCenter/MyFans", name = "我的粉丝")
@RouteDoc(desc = "个人中心我的粉丝", minVer = "7.16", eg = "yymobile://PersonalCenter/MyFans")
public class MyFansActivity extends BaseActivityKt {

    /**
     * Defaults to -1, which means no user was given; with -1 no fragment is added and the
     * container stays empty.
     */
    @Autowired(name = "uid")
    @AutowiredDoc(desc = "用户UID", minVer = "7.16", eg = "long类型")
    long uid = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personalcenter_activity_myfans_layout);
        final SimpleTitleBar titleBar = findViewById(R.id.title_bar);
        // Compared with the logged-in account's id, so opening one's own id shows the "my fans"
        // title.
        if(uid == LoginUtil.getUid()){
            titleBar.setTitlte("我的粉丝");

        }else{
            titleBar.setTitlte("TA的粉丝");
        }
        titleBar.setBg(Color.WHITE);
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyFansActivity.this.finish();
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (uid != -1) {
            UserFansListFragment userFansListFragment = UserFansListFragment.instance(uid);
            fragmentTransaction.replace(R.id.fragment_container, userFansListFragment);
            fragmentTransaction.commit();
        }
    }
}
