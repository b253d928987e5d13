package app.vision.com.zbb.bean;

import java.io.Serializable;

public class FreedomRoomResult implements Serializable {
}
