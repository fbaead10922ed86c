/*
 * Provides shared, stateless Ease curves that map a progress t and an end value x to an eased
 * value. Every curve except NONE_EASE gives 0 at t = 0 and x at t = 1 (the bounce curves to within
 * float rounding), and the curves differ only in the path between those ends. The BOTH variants
 * double t and join an in-half and an out-half at t = 0.5, each covering x / 2. BOUNCE_IN and
 * BOUNCE_BOTH are built by calling BOUNCE_OUT and BOUNCE_IN.
 */
package com.dorvito.sudokufun.easing;

public class EaseUtils {
    
    public static final Ease NONE_EASE = new Ease() {
        public float ease(float x, float t) {
            return 0;
        }
    };
    
    public static final Ease LINEAR = new Ease() {
        
        @Override
        public float ease(float x, float t) {
            
            return x * t;
        }
    };

    public static final Ease EASEIN = new Ease() {

        @Override
        public float ease(float x, float t) {

            return x * t * t;
        }
    };

    public static final Ease EASEOUT = new Ease() {

        @Override
        public float ease(float x, float t) {

            return -x * t * (t - 2);
        }
    };

    public static final Ease EASE_BOTH = new Ease() {

        @Override
        public float ease(float x, float t) {

            // The test reassigns t to 2t, so both branches see doubled time. For example, t = 0.25
            // becomes 0.5 and returns x / 2 * 0.25 = 0.125x, while t = 1 becomes 2, --t makes it
            // 1, and -x / 2 * (1 * -1 - 1) = x.
            if ((t = t / 0.5f) < 1) {

                return x / 2 * t * t;
            } else {

                return -x / 2 * ((--t) * (t - 2) - 1);
            }
        }
    };

    public static final Ease EASE_IN_STRONG = new Ease() {

        @Override
        public float ease(float x, float t) {

            return x * t * t * t * t;
        }
    };

    public static final Ease EASE_OUT_STRONG = new Ease() {

        @Override
        public float ease(float x, float t) {

            return -x * ((t = t - 1) * t * t * t - 1);
        }
    };

    public static final Ease EASE_BOTH_STRONG = new Ease() {

        @Override
        public float ease(float x, float t) {

            t = (float) (t / 0.5);

            return (t < 1) ? x / 2 * t * t * t * t
                    : -x / 2 * ((t -= 2) * t * t * t - 2);
        }
    };

    public static final Ease ELASTIC_IN = new Ease() {

        @Override
        public float ease(float x, float t) {

            // The period p and the shift s are fixed, so the wave shape does not depend on x.
            float p = 0.3f, s = p / 4;
            float value;

            // The formula alone leaves a small nonzero wave at t = 0, damped only by 2^(-10), so
            // exact checks pin both ends.
            if (t == 0) {

                value = 0;
            } else if (t == 1) {

                value = x;
            } else {

                value = (float) (-(x * Math.pow(2, (10 * (t -= 1)))
                        * Math.sin((t - s) * (2 * Math.PI) / p)));
            }

            return value;
        }
    };

    public static final Ease ELASTIC_OUT = new Ease() {

        @Override
        public float ease(float x, float t) {

            float p = 0.3f, s = p / 4;
            float value;

            if (t == 0) {

                value = 0;
            } else if (t == 1) {

                value = x;
            } else {

                value = (float) ((x * Math.pow(2, (-10 * t))) * Math
                        .sin((t - s) * (2 * Math.PI) / p) + x);
            }

            return value;
        }
    };

    public static final Ease ELASTIC_BOTH = new Ease() {

        @Override
        public float ease(float x, float t) {

            float p = (float) 0.3 * 1.5f, s = p / 4;
            float value;

            if (t == 0) {

                value = 0;
            } else if ((t /= 0.5) == 2) {

                value = x;
            } else {

                value = (float) ((t < 1) ? (x * Math.pow(2, (10 * (t -= 1))))
                        * Math.sin((t - s) * (2 * Math.PI) / p) * -0.5
                        : (x * Math.pow(2, (-10 * (t -= 1)))) * Math.sin((t - s) * (2 * Math.PI) / p)
                                * 0.5 + x);
            }

            return value;
        }
    };

    public static final Ease BACK_IN = new Ease() {

        @Override
        public float ease(float x, float t) {

            float s = 1.70158f;
            // (s + 1) * t - s is negative while t is below s / (s + 1), about 0.63, so the value
            // dips under 0 before rising to x at t = 1.
            return x * (t) * t * ((s + 1) * t - s);
        }
    };

    public static final Ease BACK_OUT = new Ease() {

        @Override
        public float ease(float x, float t) {

            float s = 1.70158f;
            return x * ((t = t - 1) * t * ((s + 1) * t + s) + 1);
        }
    };

    public static final Ease BACK_BOTH = new Ease() {

        @Override
        public float ease(float x, float t) {

            float s = 1.70158f;

            // s *= 1.525f runs inside whichever branch is taken and before the later s in the same
            // expression, so both uses see the scaled value. Because s is a local, it is scaled
            // once per call.
            return ((t /= 0.5f) < 1) ? x / 2 * (t * t * (((s *= (1.525f)) + 1) * t - s))
                    : x / 2 * ((t -= 2) * t * (((s *= (1.525f)) + 1) * t + s) + 2);
        }
    };

    public static final Ease BOUNCE_OUT = new Ease() {

        @Override
        public float ease(float x, float t) {
            if (t < 0.363636363f) {

                return x * (7.5625f * t * t);
            } else if (t < 0.727272727f) {

                return x * (7.5625f * (t -= 0.545454545f) * t + .75f);
            } else if (t < 0.909090909f) {

                return x * (7.5625f * (t -= 0.818181818f) * t + .9375f);
            } else {

                return x * (7.5625f * (t -= 0.954545455f) * t + .984375f);
            }
        }
    };

    public static final Ease BOUNCE_IN = new Ease() {

        @Override
        public float ease(float x, float t) {

            return x - BOUNCE_OUT.ease(x, 1 - t);
        }
    };

    public static final Ease BOUNCE_BOTH = new Ease() {

        @Override
        public float ease(float x, float t) {

            // Each half runs a full bounce on doubled time at half scale, and the second half adds
            // x / 2, so t = 0.5 gives BOUNCE_OUT(x, 0) * 0.5 + x / 2 = x / 2.
            return (t < 0.5f) ? BOUNCE_IN.ease(x, t * 2) * 0.5f : BOUNCE_OUT
                    .ease(x, t * 2 - 1) * 0.5f + x * 0.5f;
        }
    };

}
