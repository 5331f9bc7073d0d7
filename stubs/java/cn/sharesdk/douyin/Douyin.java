package cn.sharesdk.douyin;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for the share/sign-in SDK's Douyin platform.
 */
public class Douyin extends Platform {
    public static final String NAME = "Douyin";

    @Override
    public String getName() {
        return NAME;
    }
}
