package com.sysazo.flix.player.load;

public class ACProgressConstant {
    /**
     * Only a named constant; callers compare against 100.
     */
    public static final int DIRECT_CLOCKWISE = 100;

}
