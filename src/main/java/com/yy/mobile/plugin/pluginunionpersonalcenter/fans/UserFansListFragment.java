/*
 * Paged list of one user's fans. Each request goes through IArtistCore.queryUserFansList and arms
 * a 10-second timeout. The reply arrives as a bus event in onUserFansListRsp, which keeps only
 * replies for mUid and cancels the timeout. It turns each map row into a FansUserInfo, then
 * replaces the adapter's rows for the first page or appends them for later pages. Pull-down and
 * reload reset the page to 1. Endless scrolling asks for the next page until a short page sets
 * isLastPage.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.fans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.main.events.IArtistClient_onUserFansListRsp_EventArgs;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.ui.BaseFragmentKt;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.artist.IArtistCore;
import com.yymobile.core.ent.artist.IPQueryUserFansListRsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserFansListFragment extends BaseFragmentKt {

    private static final String TAG = "UserFansListFragment";

    public static final String EXTRA_UID = "extra_uid";

    /**
     * A reply slower than this is treated as lost by checkRequestTimeoutTask.
     */
    private static final int TIME_OUT_MILLIS = 10000; //10s超时

    private PullToRefreshListView mListView;
    private UserFansListAdapter mAdapter;

    private View mRoot;

    private long mUid;

    private EndlessListScrollListener mEndlessListScrollListener;

    /**
     * The 1-based page to request next. Every reply for mUid increments it, including failed ones.
     */
    private int pageNo = 1;

    private int pageSize = 20;

    /**
     * Set once a page comes back with fewer than pageSize rows. It stops endless scrolling until a
     * pull-down clears it.
     */
    private boolean isLastPage = false;

    /**
     * Puts the uid into the fragment's arguments; onCreate reads it back from there.
     */
    public static UserFansListFragment instance(long uid) {
        UserFansListFragment instance = new UserFansListFragment();
        Bundle args = new Bundle();
        args.putLong(EXTRA_UID, uid);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate. A missing key yields 0.
        mUid = getArguments().getLong(EXTRA_UID);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.personalcenter_fragment_user_fanslist_layout, container, false);
        // Chooses the first status overlay only; onResume sends the request itself.
        if (!isNetworkAvailable()) {
            showReload(mRoot, R.drawable.icon_error, R.string.click_screen_reload);
        } else {
            showLoading(mRoot, 0, 0);
        }

        initListView();
        return mRoot;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isNetworkAvailable()) {
            showReload(mRoot, R.drawable.icon_error, R.string.click_screen_reload);
        } else {
            // Uses pageNo as it stands. On the first resume it is 1, but after a page has loaded
            // it is 2 or more, so a later resume requests the following page.
            requestUserFansList(mUid, pageNo, pageSize);
        }
    }

    @BusEvent
    public void onUserFansListRsp(IArtistClient_onUserFansListRsp_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        long uid = busEventArgs.getUid();
        List<Map<Uint32, String>> userList = busEventArgs.getUserList();
        int offset = busEventArgs.getOffset();
        int listSize = busEventArgs.getListSize();

        MLog.info(TAG, "-- onUserFansListRsp result:" + result + " uid:" + uid + " userlist:" + userList + " offset:" + offset + " listSize:" + listSize);
        MLog.info(TAG, "mUid = " + mUid);
        // Replies for other users arrive through the same bus event and are ignored here.
        if (mUid == uid) {
            hideStatus();
            ++pageNo;
            mListView.onRefreshComplete();
            mEndlessListScrollListener.onLoadComplete();
            // Cancels the pending timeout so it cannot show the reload screen after this reply.
            getHandler().removeCallbacks(checkRequestTimeoutTask);
            if (result != 0) {
                // A failure shows the reload screen only when nothing is listed; otherwise the
                // existing rows stay.
                if (mAdapter == null || mAdapter.getCount() <= 0) {
                    showReload(R.drawable.icon_error, R.string.click_screen_reload);
                }
            } else if (BlankUtil.isBlank(userList) && offset == 1) {
                showNoData(R.drawable.icon_no_anchors, "当前没有粉丝……");
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            } else {
                // A short page ends paging; for example, 13 rows with pageSize 20 sets isLastPage.
                // When the total is an exact multiple of 20, the final full page does not set it,
                // and a following empty page does.
                if (userList.size() < pageSize) {
                    isLastPage = true;
                }
                List<FansUserInfo> data = new ArrayList<>(userList.size());
                for (int i = 0; i < userList.size(); i++) {

                    String uidStr = userList.get(i).get(IPQueryUserFansListRsp.ITEM_FRIEND_UID);

                    String nickName = userList.get(i).get(IPQueryUserFansListRsp.ITEM_FRIEND_NICK_NAME);

                    String avatar = userList.get(i).get(IPQueryUserFansListRsp.ITEM_FRIEND_AVATAR);

                    String isAnchorStr = userList.get(i).get(IPQueryUserFansListRsp.ITEM_FRIEND_IS_ANCHOR);

                    String anchorVStr = userList.get(i).get(IPQueryUserFansListRsp.ITEM_FRIEND_AUTH_V);

                    String fansNumStr = userList.get(i).get(IPQueryUserFansListRsp.ITEM_FRIEND_FANS_NUM);

                    long fansUid = StringUtils.safeParseLong(uidStr);
                    // A fan counts as an anchor only when this field parses to 1.
                    boolean isAnchor = StringUtils.safeParseInt(isAnchorStr) == 1;
                    int fansNum = StringUtils.safeParseInt(fansNumStr);
                    // The auth-V field is read as an unsigned 32-bit value. The adapter shows a
                    // badge only for 1 or 2.
                    int anchorV = new Uint32(anchorVStr).intValue();

                    data.add(new FansUserInfo(fansUid, nickName, avatar, fansNum, anchorV, isAnchor));
                }

                // Page 1 (a pull-down or a reload) replaces the rows shown; later pages are appended.
                if (offset == 1) {
                    mAdapter.setData(data);
                } else {
                    mAdapter.addData(data);
                }
                mListView.onRefreshComplete();
                mEndlessListScrollListener.onLoadComplete();

                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "onUserFansListRsp data = " + data);
                }
            }
        }
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        mListView = mRoot.findViewById(R.id.lv_list);

        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setScrollingWhileRefreshingEnabled(true);

        mAdapter = new UserFansListAdapter(getActivity());

        mListView.setAdapter(mAdapter);

        mListView.getRefreshableView().setOnItemClickListener(onItemClickListener);

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Without network no request is sent. Posting the timeout task at once closes the
                // pull indicator, and it shows the reload screen if the list is empty.
                if (!checkNetToast()) {
                    getHandler().post(checkRequestTimeoutTask);
                    return;
                }
                // Restarts from page 1 and clears isLastPage so endless scrolling works again
                // after the refresh.
                pageNo = 1;
                isLastPage = false;
                requestUserFansList(mUid, pageNo, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        mEndlessListScrollListener = new EndlessListScrollListener(mRoot.findViewById(R.id.status_layout));
        mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
            @Override
            public void onLoadData() {
                requestUserFansList(mUid, pageNo, pageSize);
            }

            // Declines when the last page has arrived or the network is down.
            @Override
            public boolean shouldLoadData() {
                if (!isLastPage && isNetworkAvailable()) {
                    return true;
                }
                // no more loading: reset the loading footer shortly afterwards
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEndlessListScrollListener.onLoadComplete();
                    }
                }, 500L);
                return false;
            }
        });
        mListView.setOnScrollListener(mEndlessListScrollListener);
    }

    /**
     * Each call replaces any pending timeout, so only the latest request's timer can fire; the
     * matching reply cancels it.
     */
    private void requestUserFansList(final long uid, final int pageNo, final int pageSize) {
        CoreFactory.getCore(IArtistCore.class).queryUserFansList(uid, pageNo, pageSize);
        getHandler().removeCallbacks(checkRequestTimeoutTask);
        getHandler().postDelayed(checkRequestTimeoutTask, TIME_OUT_MILLIS);
    }

    public View.OnClickListener getLoadListener() {
        return mReloadClickListener;
    }

    /**
     * Clears the status overlay, shows the loading state and asks for page 1 again.
     */
    private View.OnClickListener mReloadClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            hideStatus();
            showLoading(mRoot, 0, 0);
            pageNo = 1;
            requestUserFansList(mUid, pageNo, pageSize);
        }

    };

    /**
     * Runs when no reply arrives in time, or at once when a pull-down finds no network. It ends
     * the refresh and load indicators and offers a reload only if no rows are listed.
     */
    private Runnable checkRequestTimeoutTask = new Runnable() {
        @Override
        public void run() {
            hideStatus();
            mListView.onRefreshComplete();
            mEndlessListScrollListener.onLoadComplete();
            if (FP.empty(mAdapter.getData())) {
                showReload(mRoot, R.drawable.icon_error, R.string.click_screen_reload);
            }
        }
    };

    /**
     * Opens the profile route for the row's user. It needs network, a valid activity and a
     * positive uid. position is an adapter index, not a list position.
     */
    public void showUserInfo(int position, String text) {
        if (!checkNetToast() || !checkActivityValid()) {
            return;
        }
        FansUserInfo info = mAdapter.getItem(position);
        if (info == null) {
            return;
        }
        if (info.getUid() > 0) {
            ARouter.getInstance().build("/User/View").withLong("extra_anchor_uid", info.getUid()).navigation(getActivity());
        }
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The binder is created once and bound again each time the view is recreated.
        // onDestroyView unbinds it so replies stop reaching the fragment after its view is gone.
        if (mUserFansListFragmentSniperEventBinder == null) {
            mUserFansListFragmentSniperEventBinder = new UserFansListFragment$$EventBinder();
        }
        mUserFansListFragmentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUserFansListFragmentSniperEventBinder != null) {
            mUserFansListFragmentSniperEventBinder.unBindEvent();
        }
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "position = " + position);
            }

            try {
                // List positions count the header views, so subtracting getHeaderViewsCount gives
                // the adapter index; for example, with one header, position 3 is row 2. Position 0
                // is always rejected, and any exception here is only logged.
                if (mAdapter == null || mListView == null || mAdapter.getCount() <= 0 || position <= 0 || position - mListView.getRefreshableView().getHeaderViewsCount() < 0) {
                    return;
                }
                UserFansListFragment.this.showUserInfo(position - mListView.getRefreshableView().getHeaderViewsCount(), "正在处理");
            } catch (Throwable e) {
                MLog.error(TAG, e);
            }
        }
    };

    private EventBinder mUserFansListFragmentSniperEventBinder;
}
