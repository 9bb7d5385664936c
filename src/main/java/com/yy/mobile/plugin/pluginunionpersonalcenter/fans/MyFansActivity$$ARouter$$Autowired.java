package com.yy.mobile.plugin.pluginunionpersonalcenter.fans;

import com.yy.mobile.android.arouter.facade.service.SerializationService;
import com.yy.mobile.android.arouter.facade.template.ISyringe;
import com.yy.mobile.android.arouter.launcher.ARouter;

public class MyFansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    MyFansActivity substitute = (MyFansActivity)target;
    // This service is looked up here but never used by this injector.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // When the intent has no "uid" extra, the field keeps its current value, -1 for a fresh one.
    substitute.uid = substitute.getIntent().getLongExtra("uid",  substitute.uid);
  }
}
