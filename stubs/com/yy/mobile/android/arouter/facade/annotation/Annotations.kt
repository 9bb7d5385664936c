// Stand-in for the host's ARouter annotations: they only mark routes and injected fields.
package com.yy.mobile.android.arouter.facade.annotation

annotation class Route(val path: String, val name: String = "")

annotation class RouteDoc(val desc: String, val minVer: String, val eg: String)

annotation class Autowired(val name: String)

annotation class AutowiredDoc(val desc: String, val minVer: String, val eg: String)
