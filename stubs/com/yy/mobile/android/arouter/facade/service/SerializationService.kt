// Stand-in for the host's ARouter serialization service type.
package com.yy.mobile.android.arouter.facade.service

interface SerializationService
