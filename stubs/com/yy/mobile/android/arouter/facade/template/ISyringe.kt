// Stand-in for the host's ARouter injector type, implemented by each $$ARouter$$Autowired class.
package com.yy.mobile.android.arouter.facade.template

interface ISyringe {
    fun inject(target: Any)
}
