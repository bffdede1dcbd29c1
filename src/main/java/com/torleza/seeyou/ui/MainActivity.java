/*
 * Main screen: it gates startup on a storage-permission dialog, then starts networking and
 * location, reports device facts, builds a three-page pager with tabs, and finally routes on the
 * launching intent. The startup steps run as one Promise chain, and each step starts only after
 * the previous one calls accept. routeFromIntent is shared by onCreate and onNewIntent, and it
 * reads whatever intent setIntent last stored. It either opens a room from a view link or checks
 * the login state.
 */
package com.torleza.seeyou.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.Locator;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.core.SQLiteMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.NetMgr;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.ui.adapter.FragmentAdapter;
import com.torleza.seeyou.ui.common.CheckPermissionDialog;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.ui.main.HomeFragment;
import com.torleza.seeyou.ui.main.MeFragment;
import com.torleza.seeyou.ui.main.SessionFragment;
import com.torleza.seeyou.ui.view.MainPageRadioButton;
import com.torleza.seeyou.uibase.ActivityEx;
import com.torleza.seeyou.utils.Facts;
import com.torleza.seeyou.utils.primise.Promise;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Starter;
import com.torleza.seeyou.utils.primise.Task;

/**
 * 主界面
 */
public class MainActivity extends ActivityEx {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.header_tabhost)
    MainPageRadioButton mTabs;
    @BindView(R.id.status_bar_bg)
    ImageView mStatusBarBgImg;

    Handler mHandler = new Handler();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled result for request code 242 closes the screen. The call routeFromIntent
        // makes with RESULT_OK falls through to super.
        if (requestCode == 242 && resultCode == RESULT_CANCELED) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the old intent, and routeFromIntent
        // would route on stale data.
        setIntent(intent);
        routeFromIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The status-bar background image shows only on KitKat and later; on older versions it is
        // removed from layout.
        mStatusBarBgImg.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.VISIBLE: View.GONE);

        Promise.create("主页加载", new Starter<Void>() {
            @Override
            public void start(final Return<Void> result) {
                // Codes 3 and 0 go to the dialog as given. The chain continues only through
                // onPermissionGranted.
                CheckPermissionDialog.show(MainActivity.this,
                        3, 0, "应用需要存储权限才能正常运行", new CheckPermissionDialog.IUserAction() {
                            @Override
                            public void onPermissionGranted(int permission, int code) {
                                // 用户允许了权限
                                LoginMgr.init(MainActivity.this);
                                SQLiteMgr.init(MainActivity.this);
                                // Login and database managers are initialised before accepting, so
                                // every later step can use them.
                                result.accept(null);
                            }

                            @Override
                            public void onPermissionDenied(int permission, int code) {
                                // No accept happens here, so the remaining steps never run before
                                // finish.
                                Toast.makeText(MainActivity.this, "申请存储权限被拒绝，应用退出", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        });
            }
        }).then(new Task<Void, Void>() {
            @Override
            public void run(Void aVoid, Return<Void> result) {
                // Permission check 1 picks between the full and the offline network start.
                if(CheckPermissionDialog.hasPermissions(MainActivity.this, 1)){
                    NetMgr.startNetwork(MainActivity.this);
                }else{
                    NetMgr.startOfflineNetwork(MainActivity.this);
                }
                // Locator gets the result of permission check 2 as a flag.
                Locator.init(MainActivity.this, CheckPermissionDialog.hasPermissions(MainActivity.this, 2));

                // Device facts are sent fire-and-forget: after is null, so the chain accepts at
                // once without waiting for the response.
                new POST<ResponseEx>(R.string.api_app_device) {
                    {
                        Facts facts = Facts.getInstance();
                        params.put("manufacturer", facts.manufacturer);
                        params.put("model", facts.model);
                        params.put("width_pixels", facts.widthPixels);
                        params.put("height_pixels", facts.heightPixels);
                        params.put("screen_size", facts.screenSize);
                        after = null;
                    }
                }.send();

                result.accept(null);
            }
        }).then(new Task<Void, Void>() {
            @Override
            public void run(Void aVoid, final Return<Void> result) {
                // With a limit of 3 and only three pages, no page is destroyed while the user
                // swipes.
                mViewPager.setOffscreenPageLimit(3);
                mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager())
                        .addPage("首页", HomeFragment.class, null)
                        .addPage("消息", SessionFragment.class, null)
                        .addPage("我", MeFragment.class, null)
                        .bindPager(mViewPager));
                // The tabs are attached after the adapter is set, so they see all three pages.
                mTabs.setViewPager(mViewPager);
                // 等待ui的刷新完成后才启动下一步
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Accepting on a later message-loop turn lets the pager lay out before
                        // routing starts.
                        result.accept(null);
                    }
                });
            }
        }).then(new Task<Void, Uri>() {
            @Override
            public void run(Void aVoid, Return<Uri> result) {
                // This is the last step; it never calls accept, since nothing follows it.
                routeFromIntent();
            }
        }).execute();
    }

    /**
     * A VIEW intent whose data carries room_id enters that room. For example, room_id=" 42 " is
     * trimmed and parsed to 42. A value that does not parse is ignored silently, and a VIEW intent
     * without room_id does nothing. Any other intent sends an anonymous user to Login. A logged-in
     * user gets onActivityResult(242, RESULT_OK), which does not finish the screen.
     */
    final void routeFromIntent(){
        // 从intent中载入相关数据
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String roomId = uri.getQueryParameter("room_id");
                if (roomId != null) {
                    long id;
                    try {
                        id = Long.parseLong(roomId.trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    Room.enterRoom(MainActivity.this, id);
                }
            }
        }else{
            if (LoginMgr.INSTANCE.isAnonymous()) {
                Login.launch(this);
            }else {
                onActivityResult(242, Activity.RESULT_OK, null);
            }
        }
    }
}
