/*
 * Callbacks that give a material-adding screen a page of materials with its page number, and the
 * result or error message of adding materials.
 */
package supplier.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.fragment.bean.MaterialsResultBean;

import com.base.library.mvp.view.IView;

public interface AddPurchaseMaterailsView extends IView {

    /**
     * 获取宝贝列表
     * @param beans
     */
    void getMaterialSuccuss(MaterialsResultBean beans,int currPage);

    /**
     * 加入成功
     * @param bean
     */
    void addMaterialsSuccuss(Active bean);

    void addMaterialsFail(String message);
}
