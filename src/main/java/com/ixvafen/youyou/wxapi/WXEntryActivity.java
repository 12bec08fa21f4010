package com.ixvafen.youyou.wxapi;

import android.app.Activity;

// SKELETON: to be replaced by the real WeChat reply receiver.
public class WXEntryActivity extends Activity {
}
