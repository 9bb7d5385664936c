/*
 * Lifecycle calls a view hands its presenter: create, resume, destroy.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.presenter

interface IntroducePresenter {
    fun onCreate()

    fun onResume()

    fun onDestroy()
}
