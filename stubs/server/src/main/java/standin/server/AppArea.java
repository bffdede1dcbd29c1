// Stand-in of the app's server: the app's configuration (the home banners) and the device facts
// the app reports.
package standin.server;

import java.util.ArrayList;
import java.util.List;

/**
 * The app paths of res/values/requests.xml.
 */
public class AppArea implements Area {

    /** Seconds each home banner shows. */
    static final int BANNER_INTERVAL = 5;

    /** A home banner: its image, the page it opens and its title. */
    public static class Banner {
        public final String logoUrl;
        public final String actionUrl;
        public final String description;

        public Banner(String logoUrl, String actionUrl, String description) {
            this.logoUrl = logoUrl;
            this.actionUrl = actionUrl;
            this.description = description;
        }
    }

    /** The banners the home tab shows; the server starts with none. */
    public final List<Banner> banners = new ArrayList<>();
    /** The devices' facts as reported, each with the uid of its user (0: anonymous). */
    public final List<Answer> devices = new ArrayList<>();

    @Override
    public void register(StandInServer server, Router router) {
        router.add("GET", "/api/app/config", this::config);
        router.add("POST", "/api/app/device", this::device);
    }

    private synchronized Object config(Call call) {
        List<Answer> data = new ArrayList<>();
        for (Banner banner : banners) {
            data.add(Answer.object()
                    .with("logo_url", banner.logoUrl)
                    .with("action_url", banner.actionUrl)
                    .with("description", banner.description));
        }
        return Answer.ok().with("data", data).with("interval", BANNER_INTERVAL);
    }

    private synchronized Object device(Call call) {
        Users.User user = call.userOrNull();
        devices.add(Answer.object()
                .with("uid", user == null ? 0 : user.uid)
                .with("manufacturer", call.require("manufacturer"))
                .with("model", call.require("model"))
                .with("width_pixels", call.intParam("width_pixels", 0))
                .with("height_pixels", call.intParam("height_pixels", 0))
                .with("screen_size", call.doubleParam("screen_size", 0)));
        return Answer.ok();
    }
}
