// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (obfuscated name i4.o_2).
package i4;

import app.bridge.kv0;

public interface o_2 {
    void h(kv0 reward);
}
