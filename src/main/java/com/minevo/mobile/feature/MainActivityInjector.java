package com.minevo.mobile.feature;

/**
 * MainActivity 的注入入口。
 */
public interface MainActivityInjector {
  /** 对 MainActivity 执行注入。 */
  void inject(MainActivity mainActivity);
}
