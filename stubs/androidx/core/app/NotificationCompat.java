// Stand-in for AndroidX's NotificationCompat.Builder: hands on to the platform Notification.Builder;
// mNotification.icon is the small icon and mContentIntent the content intent.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationCompat {
    public static class Builder {
        public final Notification.Builder builder;
        public final Notification mNotification = new Notification();
        public PendingIntent mContentIntent;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /**
         * Only the title, text, large icon, small icon and content intent reach the platform
         * builder. AndroidX's builder also carries its other settings.
         */
        public Notification build() {
            return builder.setSmallIcon(mNotification.icon).setContentIntent(mContentIntent).build();
        }
    }
}
