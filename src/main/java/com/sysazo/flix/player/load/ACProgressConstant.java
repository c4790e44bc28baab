package com.sysazo.flix.player.load;

public class ACProgressConstant {
    /**
     * The direction that ACProgressFlower.Builder takes by default; the flower turns clockwise.
     */
    public static final int DIRECT_CLOCKWISE = 100;

}
