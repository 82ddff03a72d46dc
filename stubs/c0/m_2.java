// Stand-in for AndroidX's NotificationCompat.Builder (obfuscated c0.m_2): hands on to the platform
// Notification.Builder; s.icon is the small icon and g the content intent.
package c0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class m_2 {
    public final Notification.Builder builder;
    public final Notification s = new Notification();
    public PendingIntent g;

    public m_2(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    public m_2 f(Bitmap icon) {
        builder.setLargeIcon(icon);
        return this;
    }

    public m_2 e(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public m_2 d(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public Notification a() {
        return builder.setSmallIcon(s.icon).setContentIntent(g).build();
    }
}
