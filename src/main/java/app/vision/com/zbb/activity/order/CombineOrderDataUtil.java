/*
 * Converts material data between a two-level DataBean and the MaterialsOrderResult sent when an
 * order is committed. The planMaterialsResult overloads build a DataBean from a ProductEntity or
 * from a plan-detail materials entry, and addMaterialsResult wraps an existing bean. In that shape
 * the SKU-level values sit on an outer bean and the material values on a nested bean reached
 * through getMaterials(). commitMaterialsResult reads the nested shape back and flattens it into
 * mostly string fields. Quantities travel in hundredths: the plan path divides buyCount by 100.0
 * and the commit path multiplies by 100 and rounds.
 */
package app.vision.com.zbb.activity.order;

import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.MaterialsOrderResult;
import app.vision.com.zbb.bean.PlanOrderDetailsResult;
import app.vision.com.zbb.bean.ProductEntity;

public class CombineOrderDataUtil {
    /**
     * Flattens a wrapped DataBean into a commit record: skuAttr and skuCode come from the outer
     * bean, everything else from bean.getMaterials(). When the nested materials bean is null, only
     * those two fields are filled and the rest of the result keeps its defaults. Prices and unit
     * type become strings by concatenation, and priceCustom takes the nested bean's priceSellMin,
     * not its priceCustom.
     */
    public MaterialsOrderResult commitMaterialsResult(DataBean bean) {
        MaterialsOrderResult materialsOrderResult = new MaterialsOrderResult();
        materialsOrderResult.setSkuAttr(bean.getSkuAttr());
        materialsOrderResult.setSkuCode(bean.getSkuCode());
        if (bean.getMaterials() != null) {
            if (materialsOrderResult.getPackageCategory() == null) {
                materialsOrderResult.setPackageCategory(materialsOrderResult.getCategory());
            } else {
                materialsOrderResult.setPackageCategory(materialsOrderResult.getPackageCategory());
            }
            //计算父子分类
            if (bean.getMaterials().getCategoryc() != null && bean.getMaterials().getCategoryc().getId() != null && !bean.getMaterials().getCategoryc().getId().equals("")) {
                materialsOrderResult.setCategory(bean.getMaterials().getCategoryc().getId());
            } else if (bean.getMaterials().getCategoryb() != null && bean.getMaterials().getCategoryb().getId() != null && !bean.getMaterials().getCategoryb().getId().equals("")) {
                materialsOrderResult.setCategory(bean.getMaterials().getCategoryb().getId());
            } else if (bean.getMaterials().getCategorya() != null && bean.getMaterials().getCategorya().getId() != null && !bean.getMaterials().getCategorya().getId().equals("")) {
                materialsOrderResult.setCategory(bean.getMaterials().getCategorya().getId());
            } else if (bean.getMaterials().getCategory() != null) {
                materialsOrderResult.setCategory(bean.getMaterials().getCategory());
            }
            materialsOrderResult.setPackageType("2");
            materialsOrderResult.setId(bean.getMaterials().getId());
            materialsOrderResult.setName(bean.getMaterials().getName());
            // Quantity is sent as a whole number of hundredths: a num of 2.5 gives
            // Math.round(250.0) = 250 and the string "250". The plan-materials overload below
            // divides by 100.0 to reverse this.
            materialsOrderResult.setCount(Math.round(bean.getMaterials().getNum() * 100) + "");
            // Remarks that are null or only whitespace are replaced by the "无" placeholder so the
            // field is never sent blank; otherwise the untrimmed text is kept.
            if (bean.getMaterials().getRemarks() != null && !bean.getMaterials().getRemarks().toString().trim().equals("")) {
                materialsOrderResult.setRemarks(bean.getMaterials().getRemarks().toString());
            } else {
                materialsOrderResult.setRemarks("无");
            }
            materialsOrderResult.setImageUrl(bean.getMaterials().getImageUrl());

            materialsOrderResult.setUnitType(bean.getMaterials().getUnitType() + "");
            materialsOrderResult.setPriceShow(bean.getMaterials().getPriceShow() + "");
            materialsOrderResult.setPriceCost(bean.getMaterials().getPriceCost() + "");
            materialsOrderResult.setPriceCustom(bean.getMaterials().getPriceSellMin() + "");
            materialsOrderResult.setPriceSell(bean.getMaterials().getPriceSell() + "");

            // the type may arrive as a decimal string such as "1.0"; keep only the integer part
            String type = bean.getMaterials().getType() + "";
            // Only the text before the first dot is parsed, so "1.0" has its dot at index 1 and
            // yields 1, while "3" has no dot and parses whole. Text that is not an integer there
            // makes Integer.parseInt throw NumberFormatException, which is not caught here.
            int index = type.indexOf(".");
            if (index != -1) {
                materialsOrderResult.setType(Integer.parseInt(type.substring(0, index)));
            } else {
                materialsOrderResult.setType(Integer.parseInt(type));
            }
            // The specification id fills both yzbSpecification and sizeType; sizeType is set only
            // when that id is non-null.
            if (bean.getMaterials().getYzbSpecification() != null) {
                materialsOrderResult.setYzbSpecification(bean.getMaterials().getYzbSpecification().getId());
            }
            if (bean.getMaterials().getYzbSpecification() != null && bean.getMaterials().getYzbSpecification().getId() != null) {
                materialsOrderResult.setSizeType(bean.getMaterials().getYzbSpecification().getId());
            }
            materialsOrderResult.setBrandName(bean.getMaterials().getBrandName());
            materialsOrderResult.setIsOneSell(bean.getMaterials().getIsOneSell());

            // A merchant object takes precedence: its id and brand name replace the brandName
            // copied just above. Without one, the bare merchantId field is used if it is present.
            if (bean.getMaterials().getYzbMerchant() != null) {
                materialsOrderResult.setMerchantId(bean.getMaterials().getYzbMerchant().getId());
                materialsOrderResult.setBrandName(bean.getMaterials().getYzbMerchant().getBrandName());

            } else if (bean.getMaterials().getYzbMerchant() != null) {
                materialsOrderResult.setMerchantId(bean.getMaterials().getYzbMerchant().getId());
                materialsOrderResult.setBrandName(bean.getMaterials().getYzbMerchant().getBrandName());

            } else if (bean.getMaterials().getMerchantId() != null) {
                materialsOrderResult.setMerchantId(bean.getMaterials().getMerchantId());
            }


        }
        return materialsOrderResult;
    }


    /**
     * Wraps a ProductEntity into the two-level DataBean that commitMaterialsResult reads. The
     * outer bean gets the SKU id, skuAttr, image and prices, and the nested bean gets the
     * materials id, name, quantity and the remaining product fields. As a result the two id fields
     * hold different things.
     */
    public DataBean planMaterialsResult(ProductEntity productEntity) {
        DataBean dataBean = new DataBean();
        // The nested bean has to exist before the getMaterials() setters below, which would
        // otherwise throw a NullPointerException.
        if (dataBean.getMaterials() == null) {
            dataBean.setMaterials(new DataBean());
        }
        //产品独有的数据
        dataBean.getMaterials().setImageUrl(productEntity.getProductImg());
        dataBean.getMaterials().setNum(productEntity.getProductNum());
        dataBean.getMaterials().setName(productEntity.getProductName());
        dataBean.getMaterials().setId(productEntity.getMaterialsId());
        dataBean.getMaterials().setBrandName(productEntity.getBrandName());
        // priceCustom and priceSell are both filled from the product's custom price, here on the
        // nested bean and again further down on the outer bean.
        dataBean.getMaterials().setPriceCustom(productEntity.getProductPriceCustom());
        dataBean.getMaterials().setPriceSell(productEntity.getProductPriceCustom());
        dataBean.getMaterials().setUnitType(productEntity.getMaterialsUnit());
        dataBean.getMaterials().setPriceShow(productEntity.getProductPriceShow());
        dataBean.getMaterials().setType(productEntity.getMaterialsType());
        dataBean.getMaterials().setIsOneSell(productEntity.getIsOneSell());
        dataBean.getMaterials().setPrice(productEntity.getProductPrice());
        dataBean.getMaterials().setRemarks(productEntity.getProductRemark());
        dataBean.getMaterials().setUrl(productEntity.getMaterDatailsUrl());


        dataBean.setSkuAttr(productEntity.getSkuAttr());
        dataBean.setImage(productEntity.getProductImg());
        dataBean.setPriceCustom(productEntity.getProductPriceCustom());
        dataBean.setPriceShow(productEntity.getProductPriceShow());
        dataBean.setPriceSell(productEntity.getProductPriceCustom());
        dataBean.setPrice(productEntity.getProductPrice());
        dataBean.setId(productEntity.getSkuId());
        return dataBean;
    }

    /**
     * Builds the same two-level DataBean from a plan order's materials entry, filling only the
     * nested bean; the outer bean keeps its defaults.
     */
    public DataBean planMaterialsResult(PlanOrderDetailsResult.BodyBean.DataBean.PackageListBean.MaterialsBean materialsBean) {
        DataBean v2DataBean = new DataBean();
        if (v2DataBean.getMaterials() == null) {
            v2DataBean.setMaterials(new DataBean());
        }
        //产品独有的数据
        v2DataBean.getMaterials().setImageUrl(materialsBean.getImageUrl());
        // buyCount is held in hundredths, so dividing by 100.0 restores the quantity, e.g. 250
        // becomes 2.5; the floating-point divisor keeps the fraction.
        v2DataBean.getMaterials().setNum((float) (materialsBean.getBuyCount() / 100.0));

        v2DataBean.getMaterials().setName(materialsBean.getName());
        v2DataBean.getMaterials().setId(materialsBean.getId());
        v2DataBean.getMaterials().setBrandName(materialsBean.getBrandName());
        v2DataBean.getMaterials().setMerchantId(materialsBean.getMerchantId());
        v2DataBean.getMaterials().setPriceCost(materialsBean.getPriceCost());
        v2DataBean.getMaterials().setPriceCustom(materialsBean.getPriceSellMin());
        v2DataBean.getMaterials().setPlusPrice(materialsBean.getPlusPrice());
        v2DataBean.getMaterials().setPriceSell(materialsBean.getPriceSell());
        v2DataBean.getMaterials().setUnitType(materialsBean.getUnitType());
        v2DataBean.getMaterials().setPriceShow(materialsBean.getPriceShow());
        v2DataBean.getMaterials().setType(materialsBean.getType());
        v2DataBean.getMaterials().setIsOneSell(materialsBean.getIsOneSell());
        v2DataBean.getMaterials().setRemarks(materialsBean.getRemarks());
        v2DataBean.getMaterials().setUrl(materialsBean.getUrl());
        // A specification bean is always attached at the end, left empty when the source has none.
        DataBean.YzbSpecificationBean yzbSpecificationBean = new DataBean.YzbSpecificationBean();
        if (materialsBean.getYzbSpecification() != null) {
            yzbSpecificationBean.setName(materialsBean.getYzbSpecification().getName());
            yzbSpecificationBean.setId(materialsBean.getYzbSpecification().getId());
        }
        // With no level-c, b or a value, the categorys id is used; otherwise the first non-empty
        // of c, b, a is taken. Any exception inside, such as a null getCategorys() in the first
        // branch, is printed and leaves the category unset instead of aborting the conversion.
        try {
            if (materialsBean.getCategoryc() == null && materialsBean.getCategoryb() == null && materialsBean.getCategorya() == null) {
                v2DataBean.getMaterials().setCategory(materialsBean.getCategorys().getId());
            } else if (materialsBean.getCategoryc() != null && !materialsBean.getCategoryc().equals("")) {
                v2DataBean.getMaterials().setCategory(materialsBean.getCategoryc());
            } else if (materialsBean.getCategoryb() != null && !materialsBean.getCategoryb().equals("")) {
                v2DataBean.getMaterials().setCategory(materialsBean.getCategoryb());
            } else if (materialsBean.getCategorya() != null && !materialsBean.getCategorya().equals("")) {
                v2DataBean.getMaterials().setCategory(materialsBean.getCategorya().getId());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        v2DataBean.getMaterials().setYzbSpecification(yzbSpecificationBean);
        return v2DataBean;
    }


    /**
     * Puts an already filled materials bean inside a new outer DataBean so it has the shape
     * commitMaterialsResult reads; the outer SKU fields stay at their defaults.
     */
    public DataBean addMaterialsResult(DataBean dataBean) {
        DataBean dataBean1 = new DataBean();
        dataBean1.setMaterials(dataBean);
        return dataBean1;
    }
}
