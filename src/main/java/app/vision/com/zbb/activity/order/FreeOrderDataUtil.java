/*
 * Converts free-order lines between the forms the order screens use. planMaterialsResult and
 * planServiceResult turn plan-order details into FreedomMaterialsResult and FreedomServiceResult.
 * The refresh methods turn those into ProductEntity rows for display, and the commit methods
 * flatten them into MaterialsOrderResult and ServiceOrderResult for submission.
 * changeMaterialsResult puts a replacement material, taken from a material list or a DataBean,
 * into an existing FreedomMaterialsResult, mutating and returning that same object. Counts read
 * from a plan are divided by 100 and commit counts are multiplied by 100, so quantities travel in
 * hundredths.
 */
package app.vision.com.zbb.activity.order;

import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.FreedomMaterialsResult;
import app.vision.com.zbb.bean.FreedomServiceResult;
import app.vision.com.zbb.bean.MaterialListResult;
import app.vision.com.zbb.bean.MaterialsOrderResult;
import app.vision.com.zbb.bean.PlanOrderDetailsResult;
import app.vision.com.zbb.bean.ProductCategoryEntity;
import app.vision.com.zbb.bean.ProductEntity;
import app.vision.com.zbb.bean.ServiceOrderResult;

public class FreeOrderDataUtil {
    /**
     * Turns a free-order material line into a display ProductEntity flagged as material. The
     * package name goes to productPackageName and the chosen material's name to productName. The
     * source category is copied field by field into a new ProductCategoryEntity, so the entity
     * does not share the category object; without a source category an empty one is attached.
     */
    public ProductEntity refreshProductMaterialsList(FreedomMaterialsResult freedomMaterialsResult) {
        ProductEntity productEntity = new ProductEntity();
        productEntity.setProductImg(freedomMaterialsResult.getMaterialsImg());
        productEntity.setProductPackageName(freedomMaterialsResult.getName());
        productEntity.setProductName(freedomMaterialsResult.getMaterialsName());
        productEntity.setProductPriceCustom(freedomMaterialsResult.getPriceCustom());
        productEntity.setProductPriceShow(freedomMaterialsResult.getPriceShow());
        productEntity.setProductPrice(freedomMaterialsResult.getPrice());
        productEntity.setProductUnit(freedomMaterialsResult.getUnitType());
        productEntity.setProductRemark(freedomMaterialsResult.getRemarks());
        productEntity.setIsOneSell(freedomMaterialsResult.getIsOneSell());
        productEntity.setProductNum(freedomMaterialsResult.getMaterialsCount());
        productEntity.setSelectedMaterial(freedomMaterialsResult.isChoiceMaterials());
        productEntity.setCustomMaterilas(freedomMaterialsResult.isCustomMaterilas());
        productEntity.setPackageType(freedomMaterialsResult.getPackageType());
        productEntity.setMaterial(true);
        productEntity.setCheckType(freedomMaterialsResult.isCheckType());


        ProductCategoryEntity categoryEntity = new ProductCategoryEntity();
        if (freedomMaterialsResult.getCategory() != null) {
            categoryEntity.setId(freedomMaterialsResult.getCategory().getId());
            categoryEntity.setName(freedomMaterialsResult.getCategory().getName());
            categoryEntity.setCreateBy(freedomMaterialsResult.getCategory().getCreateBy());
            categoryEntity.setCreateDate(freedomMaterialsResult.getCategory().getCreateDate());
            categoryEntity.setDelFlag(freedomMaterialsResult.getCategory().getDelFlag());
            categoryEntity.setParentId(freedomMaterialsResult.getCategory().getParentId());
            categoryEntity.setParentIds(freedomMaterialsResult.getCategory().getParentIds());
            categoryEntity.setRemark(freedomMaterialsResult.getCategory().getRemark());
            categoryEntity.setSort(freedomMaterialsResult.getCategory().getSort());
            categoryEntity.setSpecification(freedomMaterialsResult.getCategory().getSpecification());
            categoryEntity.setType(freedomMaterialsResult.getCategory().getType());
            categoryEntity.setUpdateBy(freedomMaterialsResult.getCategory().getUpdateBy());
            categoryEntity.setUpdateDate(freedomMaterialsResult.getCategory().getUpdateDate());
        }
        productEntity.setCategory(categoryEntity);

        productEntity.setMaterDatailsUrl(freedomMaterialsResult.getMaterDatailsUrl());

        productEntity.setMaterialsUnit(freedomMaterialsResult.getMaterialsUnit());
        productEntity.setShowCheckImg(freedomMaterialsResult.isShowCheckImg());
        productEntity.setCheckType(freedomMaterialsResult.isCheckType());
        productEntity.setMaterialsId(freedomMaterialsResult.getMaterialsId());

        // A template bean is attached if the entity lacks one, and its id is copied only when the
        // source has a template.
        if (productEntity.getYzbFreeTemplate() == null) {
            productEntity.setYzbFreeTemplate(new FreedomMaterialsResult.YzbFreeTemplateBean());
        }
        if (freedomMaterialsResult.getYzbFreeTemplate() != null) {
            productEntity.getYzbFreeTemplate().setId(freedomMaterialsResult.getYzbFreeTemplate().getId());
        }

        // The displayed category name prefers the package category name and falls back to the
        // material category's name; with neither, it stays unset.
        if (freedomMaterialsResult.getPackageCategoryName() != null) {
            productEntity.setProductCategory(freedomMaterialsResult.getPackageCategoryName());
        } else {
            if (freedomMaterialsResult.getCategory() != null) {
                productEntity.setProductCategory(freedomMaterialsResult.getCategory().getName());
            }
        }

        // The package category id follows the same order: packageCategoryId if present, otherwise
        // the material category id.
        if (freedomMaterialsResult.getPackageCategoryId() == null) {
            if (freedomMaterialsResult.getCategory() != null) {
                productEntity.setPackageCategory(freedomMaterialsResult.getCategory().getId());
            }
        } else {
            productEntity.setPackageCategory(freedomMaterialsResult.getPackageCategoryId());
        }
        return productEntity;
    }

    /**
     * Builds a display ProductEntity for a service line, marked as not a material. The category is
     * stored through string concatenation, so its text form is kept.
     */
    public ProductEntity refreshProductServiceList(FreedomServiceResult freedomServiceResult) {
        ProductEntity productEntity = new ProductEntity();
        productEntity.setProductCategory(freedomServiceResult.getCategory() + "");
        productEntity.setProductPackageName(freedomServiceResult.getName());
        productEntity.setProductPrice(freedomServiceResult.getPrice());
        productEntity.setProductUnit(freedomServiceResult.getUnitType());
        productEntity.setProductRemark(freedomServiceResult.getRemarks());
        // A service count of 0 is shown as 1, so a row never displays a zero quantity; other
        // counts pass through unchanged.
        if (freedomServiceResult.getServiceCount() == 0) {
            productEntity.setProductNum(1);
        } else {
            productEntity.setProductNum(freedomServiceResult.getServiceCount());
        }
        productEntity.setMaterial(false);
        productEntity.setCheckType(freedomServiceResult.isCheckType());
        return productEntity;
    }

    /**
     * Produces the commit record for a material line. It returns null when no material is chosen
     * (isChoiceMaterials false), so callers must handle a null result. The count is multiplied by
     * 100, so a count of 3 is sent as 300 hundredths, and priceCustom comes from getPrice().
     */
    public MaterialsOrderResult commitMaterialsResult(FreedomMaterialsResult freedomMaterialsResult) {
        MaterialsOrderResult materialsOrderResult = null;
        if (freedomMaterialsResult.isChoiceMaterials()) {
            materialsOrderResult = new MaterialsOrderResult();
            if (freedomMaterialsResult.getMaterialsBrandName() != null) {
                materialsOrderResult.setBrandName(freedomMaterialsResult.getMaterialsBrandName());
            }
            if (freedomMaterialsResult.getCategory() != null) {
                materialsOrderResult.setCategory(freedomMaterialsResult.getCategory().getId());
            }
            materialsOrderResult.setId(freedomMaterialsResult.getMaterialsId());
            materialsOrderResult.setName(freedomMaterialsResult.getMaterialsName());
            materialsOrderResult.setCount(freedomMaterialsResult.getMaterialsCount() * 100 + "");
            materialsOrderResult.setIsOneSell(freedomMaterialsResult.getIsOneSell());
            if (freedomMaterialsResult.getRemarks() != null) {
                materialsOrderResult.setRemarks(freedomMaterialsResult.getRemarks().toString());
            }
            if (freedomMaterialsResult.getMaterialsImg() != null) {
                materialsOrderResult.setImageUrl(freedomMaterialsResult.getMaterialsImg());
            }
            materialsOrderResult.setUnitType(freedomMaterialsResult.getUnitType() + "");
            materialsOrderResult.setPriceCustom(freedomMaterialsResult.getPrice() + "");
            materialsOrderResult.setType(freedomMaterialsResult.getType());
            // The package line's own name and id identify the package, separately from the
            // material id and name set above.
            materialsOrderResult.setPackageName(freedomMaterialsResult.getName());
            materialsOrderResult.setPackageId(freedomMaterialsResult.getId());
            if (freedomMaterialsResult.getPriceShow() != 0) {
                materialsOrderResult.setPriceShow(freedomMaterialsResult.getPriceShow() + "");
            }

            if (freedomMaterialsResult.getPriceCost() != 0) {
                materialsOrderResult.setPriceCost(freedomMaterialsResult.getPriceCost() + "");
            }
            materialsOrderResult.setPackageType(freedomMaterialsResult.getPackageType());
            materialsOrderResult.setPriceCost(freedomMaterialsResult.getPriceCost() + "");
            materialsOrderResult.setPriceShow(freedomMaterialsResult.getPriceShow() + "");
            materialsOrderResult.setPriceSell(freedomMaterialsResult.getPriceSell() + "");
            materialsOrderResult.setPackageCategory(freedomMaterialsResult.getPackageCategoryId());
            materialsOrderResult.setMerchantId(freedomMaterialsResult.getMerchantId());


            // The free template's id is sent as the specification id, the same id
            // planMaterialsResult copies from the plan's specification.
            if (freedomMaterialsResult.getYzbFreeTemplate() != null) {
                materialsOrderResult.setYzbSpecification(freedomMaterialsResult.getYzbFreeTemplate().getId());
            }
        }
        return materialsOrderResult;
    }

    /**
     * Builds the commit record for a service line. Service type 4 is sent as "4" and any other
     * value, including 0, as "2". The count is scaled by 100 as for materials, so 2 becomes 200.
     */
    public ServiceOrderResult commitServiceResult(FreedomServiceResult freedomServiceResult) {
        ServiceOrderResult ServiceOrderResult = new ServiceOrderResult();
        ServiceOrderResult.setId(freedomServiceResult.getId());
        if (freedomServiceResult.getServiceType() == 4) {
            ServiceOrderResult.setType("4");
        } else {
            ServiceOrderResult.setType("2");
        }
        ServiceOrderResult.setCatagory(freedomServiceResult.getCategory());
        ServiceOrderResult.setCount(freedomServiceResult.getServiceCount() * 100 + "");
        ServiceOrderResult.setUnitType(freedomServiceResult.getUnitType() + "");
        // Null or empty remarks become the "无" placeholder. Unlike the combined-order material
        // path there is no trim, so whitespace-only remarks are sent as they are.
        if (freedomServiceResult.getRemarks() == null || freedomServiceResult.getRemarks().equals("")) {
            ServiceOrderResult.setRemarks("无");
        } else {
            ServiceOrderResult.setRemarks(freedomServiceResult.getRemarks() + "");
        }
        // The name is set only when present; otherwise the result keeps its default.
        if (freedomServiceResult.getName() != null) {
            ServiceOrderResult.setName(freedomServiceResult.getName());
        }
        ServiceOrderResult.setPrice(freedomServiceResult.getPrice() + "");
        return ServiceOrderResult;
    }

    /**
     * Converts one package of a plan order into a FreedomMaterialsResult. When the package has a
     * materials entry, its values are copied and the line is marked as chosen. Without one the
     * line is marked unchosen, which makes commitMaterialsResult return null for it. Name, room
     * type, package type and package category come from the package in either case, and the line
     * is flagged as part of an existing package list and not newly added.
     */
    public FreedomMaterialsResult planMaterialsResult(PlanOrderDetailsResult.BodyBean.DataBean.PackageListBean packageListBean) {
        PlanOrderDetailsResult.BodyBean.DataBean.PackageListBean.MaterialsBean materialsBean = packageListBean.getMaterials();
        FreedomMaterialsResult freedomMaterialsResult = new FreedomMaterialsResult();

        if (materialsBean != null) {
            // price and priceCustom both take the minimum selling price, as changeMaterialsResult
            // also does for a replacement.
            freedomMaterialsResult.setPrice(materialsBean.getPriceSellMin());
            freedomMaterialsResult.setMaterialsName(materialsBean.getName());
            freedomMaterialsResult.setStore(materialsBean.getStore());
            freedomMaterialsResult.setChoiceMaterials(true);
            freedomMaterialsResult.setPriceShow(materialsBean.getPriceShow());
            freedomMaterialsResult.setPriceCost(materialsBean.getPriceCost());
            freedomMaterialsResult.setMaterialsImg(materialsBean.getImageUrl());
            freedomMaterialsResult.setMaterialsId(materialsBean.getId());
            freedomMaterialsResult.setType(materialsBean.getType());
            freedomMaterialsResult.setUnitType(materialsBean.getUnitType());
            freedomMaterialsResult.setMerchantId(materialsBean.getMerchantId());
            freedomMaterialsResult.setPriceCustom(materialsBean.getPriceSellMin());
            freedomMaterialsResult.setMaterialsBrandName(materialsBean.getBrandName());
            freedomMaterialsResult.setPriceSell(materialsBean.getPriceSell());
            // The raw buyCount in hundredths is kept next to materialsCount, which divides it by
            // 100, e.g. 300 gives 3.
            freedomMaterialsResult.setBuyCount(materialsBean.getBuyCount());
            freedomMaterialsResult.setMaterialsCount(materialsBean.getBuyCount() / 100);
            freedomMaterialsResult.setRemarks(materialsBean.getRemarks());
            freedomMaterialsResult.setMaterDatailsUrl(materialsBean.getUrl());
            freedomMaterialsResult.setIsOneSell(materialsBean.getIsOneSell());
            freedomMaterialsResult.setMerchantId(materialsBean.getMerchantId());
            // The template is created before its id is set. The plan's specification id becomes
            // the template id, which commitMaterialsResult later sends as yzbSpecification.
            if (freedomMaterialsResult.getYzbFreeTemplate() == null) {
                freedomMaterialsResult.setYzbFreeTemplate(new FreedomMaterialsResult.YzbFreeTemplateBean());
            }
            if (materialsBean.getYzbSpecification() != null) {
                freedomMaterialsResult.getYzbFreeTemplate().setId(materialsBean.getYzbSpecification().getId());
            }

            // A category bean is always attached, filled with id, name and parent id only when the
            // plan entry has categorys.
            FreedomMaterialsResult.CategoryBean categoryBean = new FreedomMaterialsResult.CategoryBean();
            if (materialsBean.getCategorys() != null) {
                categoryBean.setId(materialsBean.getCategorys().getId());
                categoryBean.setName(materialsBean.getCategorys().getName());
                categoryBean.setParentId(materialsBean.getCategorys().getParentId());
            }
            freedomMaterialsResult.setCategory(categoryBean);
        } else {
            freedomMaterialsResult.setChoiceMaterials(false);
        }
        freedomMaterialsResult.setName(packageListBean.getName());

        freedomMaterialsResult.setRoomType(packageListBean.getRoomType());


        // The package type is stored as a string, so the equals("1") checks in
        // changeMaterialsResult compare its text.
        freedomMaterialsResult.setPackageType(packageListBean.getPackageType() + "");
        if (packageListBean.getCategory() != null) {
            freedomMaterialsResult.setPackageCategoryId(packageListBean.getCategory().getId());
            freedomMaterialsResult.setPackageCategoryName(packageListBean.getCategory().getName());
        }
        freedomMaterialsResult.setExistPackageList(true);
        freedomMaterialsResult.setId(packageListBean.getId());
        freedomMaterialsResult.setAdd(false);
        return freedomMaterialsResult;
    }

    /**
     * Converts a plan service entry into a FreedomServiceResult. The price comes from cusPrice,
     * and serviceCount is buyCount divided by 100, with the raw buyCount kept as well.
     */
    public FreedomServiceResult planServiceResult(PlanOrderDetailsResult.BodyBean.DataBean.ServiceListBean packageListBean) {
        FreedomServiceResult freedomServiceResult = new FreedomServiceResult();
        freedomServiceResult.setId(packageListBean.getId());
        freedomServiceResult.setName(packageListBean.getName());
        freedomServiceResult.setRoomType(packageListBean.getRoomType());
        freedomServiceResult.setUnitType(packageListBean.getUnitType());
        freedomServiceResult.setCategory(packageListBean.getCategory());
        freedomServiceResult.setPrice(packageListBean.getCusPrice());
        freedomServiceResult.setBuyCount(packageListBean.getBuyCount());
        freedomServiceResult.setServiceCount(packageListBean.getBuyCount() / 100);
        freedomServiceResult.setRemarks(packageListBean.getRemarks());
        return freedomServiceResult;
    }

    //替换材料
    public FreedomMaterialsResult changeMaterialsResult(MaterialListResult.BodyBean.DataBean dataBean, FreedomMaterialsResult freedomMaterialsResult, int choice) {

        // Replaces the selected material in the given line with a list entry and returns the same,
        // mutated object, storing choice as the current material choice. Requires a non-null
        // packageType and a dataBean with a non-null specification, because both are dereferenced
        // below.
        freedomMaterialsResult.setMaterialsName(dataBean.getName());
        freedomMaterialsResult.setUnitType(dataBean.getUnitType());
        freedomMaterialsResult.setPrice(dataBean.getPriceSellMin());
        freedomMaterialsResult.setMaterialsId(dataBean.getId());
        freedomMaterialsResult.setPriceSell(dataBean.getPriceSell());
        freedomMaterialsResult.setPriceCustom(dataBean.getPriceSellMin());
        freedomMaterialsResult.setChoiceMaterials(true);
        freedomMaterialsResult.setMaterialsImg(dataBean.getImageUrl());
        freedomMaterialsResult.setIsOneSell(dataBean.getIsOneSell());

        if (dataBean.getBrandName() != null) {
            freedomMaterialsResult.setMaterialsBrandName(dataBean.getBrandName());

        }
        freedomMaterialsResult.setPriceShow(dataBean.getPriceShow());
        freedomMaterialsResult.setPriceCost(dataBean.getPriceCost());
        freedomMaterialsResult.setType(dataBean.getType());
        freedomMaterialsResult.setCurrentMaterialsChoice(choice);
        freedomMaterialsResult.setMaterDatailsUrl(dataBean.getUrl());
        // Choosing a replacement turns a package of type "1" into type "2"; other types are left
        // unchanged.
        if (freedomMaterialsResult.getPackageType().equals("1")) {
            freedomMaterialsResult.setPackageType("2");
        }

        freedomMaterialsResult.setMerchantId(dataBean.getMerchantId());

        if (freedomMaterialsResult.getYzbFreeTemplate() == null) {
            freedomMaterialsResult.setYzbFreeTemplate(new FreedomMaterialsResult.YzbFreeTemplateBean());
        }
        freedomMaterialsResult.getYzbFreeTemplate().setId(dataBean.getYzbSpecification().getId());
        if (freedomMaterialsResult.getCategory() == null) {
            freedomMaterialsResult.setCategory(new FreedomMaterialsResult.CategoryBean());
        }
        // The category id and name come from the most specific level with a non-empty id (c, then
        // b, then a); if none qualifies, the previous category is kept.
        if (dataBean.getCategoryc() != null && dataBean.getCategoryc().getId() != null && !dataBean.getCategoryc().getId().equals("")) {
            freedomMaterialsResult.getCategory().setId(dataBean.getCategoryc().getId());
            freedomMaterialsResult.getCategory().setName(dataBean.getCategoryc().getName());
        } else if (dataBean.getCategoryb() != null && dataBean.getCategoryb().getId() != null && !dataBean.getCategoryb().getId().equals("")) {
            freedomMaterialsResult.getCategory().setId(dataBean.getCategoryb().getId());
            freedomMaterialsResult.getCategory().setName(dataBean.getCategoryb().getName());
        } else if (dataBean.getCategorya() != null && dataBean.getCategorya().getId() != null && !dataBean.getCategorya().getId().equals("")) {

            freedomMaterialsResult.getCategory().setId(dataBean.getCategorya().getId());
            freedomMaterialsResult.getCategory().setName(dataBean.getCategorya().getName());
        }
        // This runs after the category update, so a line without a package category takes on the
        // replacement's category id and name.
        if (freedomMaterialsResult.getPackageCategoryId() == null) {
            freedomMaterialsResult.setPackageCategoryId(freedomMaterialsResult.getCategory().getId());
            freedomMaterialsResult.setPackageCategoryName(freedomMaterialsResult.getCategory().getName());

        }
        return freedomMaterialsResult;
    }

    /**
     * Does the same replacement from a DataBean, with the same non-null packageType and
     * specification requirements. priceSellMin goes into price, priceCustom and costPrice. Only
     * the category id is updated, so the old category name stays.
     */
    public FreedomMaterialsResult changeMaterialsResult(DataBean dataBean, FreedomMaterialsResult freedomMaterialsResult, int choice) {
        freedomMaterialsResult.setMaterialsName(dataBean.getName());
        freedomMaterialsResult.setUnitType(dataBean.getUnitType());
        freedomMaterialsResult.setMaterialsId(dataBean.getId());
        freedomMaterialsResult.setPrice(dataBean.getPriceSellMin());
        freedomMaterialsResult.setChoiceMaterials(true);
        freedomMaterialsResult.setMaterialsImg(dataBean.getImageUrl());
        freedomMaterialsResult.setMaterDatailsUrl(dataBean.getUrl());
        if (dataBean.getYzbMerchant() != null) {
            freedomMaterialsResult.setMaterialsBrandName(dataBean.getBrandName());
        }
        freedomMaterialsResult.setPriceShow(dataBean.getPriceShow());
        freedomMaterialsResult.setPriceCustom(dataBean.getPriceSellMin());
        freedomMaterialsResult.setType(dataBean.getType());
        if (freedomMaterialsResult.getPackageType().equals("1")) {
            freedomMaterialsResult.setPackageType("2");
        }
        freedomMaterialsResult.setMaterialsBrandName(dataBean.getBrandName());
        freedomMaterialsResult.setPriceShow(dataBean.getPriceShow());
        freedomMaterialsResult.setCostPrice(dataBean.getPriceSellMin());
        freedomMaterialsResult.setMerchantId(dataBean.getMerchantId());
        if (freedomMaterialsResult.getYzbFreeTemplate() == null) {
            freedomMaterialsResult.setYzbFreeTemplate(new FreedomMaterialsResult.YzbFreeTemplateBean());
        }
        freedomMaterialsResult.getYzbFreeTemplate().setId(dataBean.getYzbSpecification().getId());
        if (freedomMaterialsResult.getCategory() == null) {
            freedomMaterialsResult.setCategory(new FreedomMaterialsResult.CategoryBean());
        }
        // This fallback runs before the category update below, so a missing package category takes
        // the previous category's id and name, not the replacement's.
        if (freedomMaterialsResult.getPackageCategoryId() == null) {
            freedomMaterialsResult.setPackageCategoryId(freedomMaterialsResult.getCategory().getId());
            freedomMaterialsResult.setPackageCategoryName(freedomMaterialsResult.getCategory().getName());
        }
        if (dataBean.getCategoryc() != null && dataBean.getCategoryc().getId() != null && !dataBean.getCategoryc().getId().equals("")) {
            freedomMaterialsResult.getCategory().setId(dataBean.getCategoryc().getId());
        } else if (dataBean.getCategoryb() != null && dataBean.getCategoryb().getId() != null && !dataBean.getCategoryb().getId().equals("")) {
            freedomMaterialsResult.getCategory().setId(dataBean.getCategoryb().getId());
        } else if (dataBean.getCategorya() != null && dataBean.getCategorya().getId() != null && !dataBean.getCategorya().getId().equals("")) {
            freedomMaterialsResult.getCategory().setId(dataBean.getCategorya().getId());
        }
        return freedomMaterialsResult;
    }

}
