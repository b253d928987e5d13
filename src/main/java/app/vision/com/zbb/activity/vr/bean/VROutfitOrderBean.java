/*
 * Holds the reply that lists a panorama plan's main materials. VRDetailsActivity reads the
 * inherited error code and expects data to carry a materList of DataBean entries.
 */
package app.vision.com.zbb.activity.vr.bean;

import app.vision.com.zbb.bean.DataBean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

/**
 * 获取方案清单主材列表
 */
public class VROutfitOrderBean extends GsonBaseProtocol implements Serializable {


    private BodyBean data;


    public BodyBean getData() {
        return data;
    }

    public void setData(BodyBean data) {
        this.data = data;
    }

    public static class BodyBean implements Serializable {

        /**
         * May be null; the activity treats a null list as a failed lookup.
         */
        private List<DataBean> materList;

        public List<DataBean> getMaterList() {
            return materList;
        }

        public void setMaterList(List<DataBean> materList) {
            this.materList = materList;
        }
    }
}
