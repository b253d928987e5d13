package app.vision.com.zbb.activity.platformHosting.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class CountPlatformHostingBean extends GsonBaseProtocol implements Serializable {
}
