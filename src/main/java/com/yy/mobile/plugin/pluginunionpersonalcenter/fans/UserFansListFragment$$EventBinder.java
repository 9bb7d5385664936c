/*
 * Routes fans-list replies from RxBus to UserFansListFragment.onUserFansListRsp. bindEvent
 * subscribes and stores the fragment; projectEventConsume forwards events only while the invoke
 * flag is set, so events that arrive after unbinding are dropped.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.fans;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IArtistClient_onUserFansListRsp_EventArgs;

public class UserFansListFragment$$EventBinder extends EventProxy<com.yy.mobile.plugin.pluginunionpersonalcenter.fans.UserFansListFragment> {


    @Override
    public void projectEventConsume(Object o) {
        if (invoke.get()) {
            if (o instanceof IArtistClient_onUserFansListRsp_EventArgs) {
                ((UserFansListFragment) target).onUserFansListRsp(((IArtistClient_onUserFansListRsp_EventArgs) o));
            }
        }
    }

    @Override
    public void bindEvent(com.yy.mobile.plugin.pluginunionpersonalcenter.fans.UserFansListFragment o) {
        // compareAndSet makes repeated bindEvent calls register the subscription only once.
        if (invoke.compareAndSet(false, true)) {
            this.target = o;
            mSniperDisposableList.add(RxBus.getDefault().register(IArtistClient_onUserFansListRsp_EventArgs.class, true).subscribe(mProjectConsumer));

        }
    }
}
