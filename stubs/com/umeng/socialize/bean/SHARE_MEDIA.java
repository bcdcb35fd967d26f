// Stand-in for Umeng share's bean.SHARE_MEDIA (not served): the platforms the app signs in with and
// shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
