/*
 * Maps order and plan data between server response beans, list row beans and display or submit
 * beans for material packages and services. Rows of type packageList and serviceList are turned
 * into ProductEntity objects for display, or into MaterialsOrderResult and ServiceOrderResult for
 * submission, where counts are sent as integer hundredths. Going the other way, VR order and plan
 * detail responses are rebuilt into list rows, with server buy counts divided by 100. The
 * changeMaterialsResult overloads copy a chosen material onto an existing row, or into a
 * MaterialPlusResult bean. The class has no fields, but several methods change and return the
 * beans passed in rather than copies.
 */
package app.vision.com.zbb.activity.order;

import app.vision.com.zbb.activity.vr.bean.VROrderBean;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.FreedomMaterialsResult;
import app.vision.com.zbb.bean.MaterialPlusResult;
import app.vision.com.zbb.bean.MaterialsCusPriceEntity;
import app.vision.com.zbb.bean.MaterialsOrderResult;
import app.vision.com.zbb.bean.PlanOrderDetailsResult;
import app.vision.com.zbb.bean.ProductCategoryEntity;
import app.vision.com.zbb.bean.ProductEntity;
import app.vision.com.zbb.bean.ServiceOrderResult;
import app.vision.com.zbb.bean.packageList;
import app.vision.com.zbb.bean.serviceList;

import java.util.List;

/**
 * Holds no state of its own, so one instance can serve any number of conversions; each method
 * reads only its arguments.
 */
public class PackageOrderDataUtil {
    //定制商品的实体类，添加类型，家装列表
    public ProductEntity refreshProductMaterialsList(packageList packageListBean) {
        // Builds a new display entity from a package row, so later edits to the entity do not
        // touch the row; the row's package name and material name go to separate fields.
        ProductEntity mProductEntity = new ProductEntity();
        mProductEntity.setProductImg(packageListBean.getMaterialsImg());//商品的方案图片
        mProductEntity.setMerchantBrandName(packageListBean.getMaterialsBrandName());//品牌名称

        mProductEntity.setProductCategory(packageListBean.getCategoryName());//分类 家装 公装
        mProductEntity.setProductPackageName(packageListBean.getName()); //临时保存名字
        mProductEntity.setProductName(packageListBean.getMaterialsName());
        mProductEntity.setProductPriceCustom(packageListBean.getPriceSellMin());//最低起售价

        mProductEntity.setProductPriceShow(packageListBean.getPriceShow());//是否展示起售价

        mProductEntity.setProductPrice(packageListBean.getPrice());
        mProductEntity.setProductUnit(packageListBean.getUnitType());
        mProductEntity.setProductRemark((String) packageListBean.getRemarks());
        mProductEntity.setIsOneSell(packageListBean.getIsOneSell());//是否单独售卖
        mProductEntity.setProductNum(packageListBean.getMaterialsCount());
        mProductEntity.setSelectedMaterial(packageListBean.isChoiceMaterials());//是否已经选择了材料
        mProductEntity.setCustomMaterilas(packageListBean.isCustomMaterials());
        mProductEntity.setPackageType(packageListBean.getPackageType());
        // Marks the entity as a material; the service conversion below sets false, so consumers
        // can tell the two kinds apart on the same entity type.
        mProductEntity.setMaterial(true);
        mProductEntity.setAdd(packageListBean.isAdd());
        mProductEntity.setCheckType(packageListBean.isCheckType());
        // A category object is attached in every case; when the row has no category its id is
        // simply left unset instead of the entity holding a null category.
        ProductCategoryEntity category = new ProductCategoryEntity();
        if (packageListBean.getCategory() != null)
            category.setId(packageListBean.getCategory());
        mProductEntity.setCategory(category);
        mProductEntity.setMaterDatailsUrl(packageListBean.getMaterDetailsUrl());
        mProductEntity.setMaterialsUnit(packageListBean.getMaterialsUnit());
        mProductEntity.setShowCheckImg(packageListBean.isShowCheckImg());

        mProductEntity.setCheckType(packageListBean.isCheckType());
        mProductEntity.setMaterialsId(packageListBean.getMaterialsId());//这里是材料id
        //保存材料的规格
        if (mProductEntity.getYzbFreeTemplate() == null)
            mProductEntity.setYzbFreeTemplate(new FreedomMaterialsResult.YzbFreeTemplateBean());
        // The entity is new, so the template created just above is the one whose id is filled
        // here; a row without a specification keeps a template with no id.
        if (packageListBean.getYzbSpecification() != null)
            mProductEntity.getYzbFreeTemplate().setId(packageListBean.getYzbSpecification());//材料的规格
        // Package category wins when present; otherwise the material category is used, and if both
        // are null the field stays unset. Example: packageCategory null, category "12" gives
        // package category "12".
        if (packageListBean.getPackageCategory() == null) {
            if (packageListBean.getCategory() != null)
                //没有包的分类id时用材料的分类id
                mProductEntity.setPackageCategory(packageListBean.getCategory());
        } else //保存包的分类id
            mProductEntity.setPackageCategory(packageListBean.getPackageCategory());
        return mProductEntity;
    }

    //定制商品的实体类，添加类型，工长/微服务列表
    public ProductEntity refreshProductServiceList(serviceList serviceListBean) {
        // Builds a service display entity; the category is turned into text by concatenation, and
        // the entity carries no image, brand or material fields.
        ProductEntity mProductEntity = new ProductEntity();
        mProductEntity.setProductCategory(serviceListBean.getCategory() + "");//分类 家装 公装
        mProductEntity.setProductPackageName(serviceListBean.getName()); //临时保存名字
        mProductEntity.setProductPrice(serviceListBean.getCusPrice());
        mProductEntity.setProductUnit(serviceListBean.getUnitType());
        mProductEntity.setProductRemark((String) serviceListBean.getRemarks());
        mProductEntity.setAdd(serviceListBean.isAdd());
        // A count of exactly zero is shown as one so a service never displays with no quantity;
        // any other value, e.g. 2.5, is copied unchanged.
        if (serviceListBean.getServiceCount() == 0.0f) {
            mProductEntity.setProductNum(1.0f);//没有数量时默认为1
        } else
            mProductEntity.setProductNum(serviceListBean.getServiceCount());
        // Flags the entity as a service, the opposite of the material conversion above.
        mProductEntity.setMaterial(false);
        mProductEntity.setCheckType(serviceListBean.isCheckType());
        return mProductEntity;
    }

    //提交订单时候保存的材料参数
    public MaterialsOrderResult commitMaterialsResult(packageList packageListBean) {
        // Only rows whose material has been chosen produce a result; for other rows the method
        // returns null, so callers building the submit list must skip nulls.
        if (packageListBean.isChoiceMaterials()) {
            MaterialsOrderResult servicResult = new MaterialsOrderResult();
            servicResult.setPackageCategory(packageListBean.getPackageCategory());//包的分类 id
            servicResult.setCategory(packageListBean.getCategory());//材料的分类 id
            servicResult.setId(packageListBean.getMaterialsId());
            servicResult.setPackageId(packageListBean.getPackageId());//方案的id
            // The cost price is sent as text built by concatenation, not formatted.
            servicResult.setPackagePrice(packageListBean.getCostPrice() + "");//方案的金额
            servicResult.setPackageType(packageListBean.getPackageType());
            servicResult.setName(packageListBean.getMaterialsName());
            //四舍五入保存后两位，不需要小数点
            String tempCount = Math.round(packageListBean.getMaterialsCount() * 100) + "";
            // The rounded value is an integer, so its text has no dot and passes through
            // unchanged; the cut would only trim a decimal part if one appeared.
            if (tempCount.contains(".")) tempCount = tempCount.substring(0, tempCount.indexOf("."));
            servicResult.setCount(tempCount);
            // Null or blank remarks are sent as "无"; package type "2" sends its remarks as they are (below).
            if (packageListBean.getRemarks() != null && !packageListBean.getRemarks().toString().trim().equals("")) {
                servicResult.setRemarks(packageListBean.getRemarks().toString());
            } else {
                servicResult.setRemarks("无");

            }
            // The image URL is copied only when present, leaving whatever the new result holds by
            // default otherwise.
            if (packageListBean.getMaterialsImg() != null)
                servicResult.setImageUrl(packageListBean.getMaterialsImg());
            servicResult.setUnitType(packageListBean.getUnitType() + "");//有可能没有单位哦
            servicResult.setPriceCustom(packageListBean.getPrice() + "");//单价
            servicResult.setPriceShow(packageListBean.getPriceShow() + "");
            servicResult.setType(packageListBean.getType());//材料的类型
            servicResult.setPackageName(packageListBean.getName());
            servicResult.setBrandName(packageListBean.getMaterialsBrandName());
            servicResult.setMerchantId(packageListBean.getMerchantId());
            // The specification id is written to two fields, yzbSpecification and sizeType, with
            // the same value.
            servicResult.setYzbSpecification(packageListBean.getYzbSpecification());
            servicResult.setSizeType(packageListBean.getYzbSpecification());
            // This runs after the "无" default is set, so for package type "2" the raw remarks
            // replace it, even when they are null or blank; the cast needs the remarks to be a
            // String or null.
            if ("2".equals(packageListBean.getPackageType()))
                servicResult.setRemarks((String) packageListBean.getRemarks());

            return servicResult;
        } else return null;
    }

    //提交订单时候保存的工长参数
    public ServiceOrderResult commitServiceResult(serviceList serviceListBean) {
        // Unlike the material variant, a result is returned for every row, with no chosen-material
        // check.
        ServiceOrderResult servicResult = new ServiceOrderResult();
        servicResult.setId(serviceListBean.getId());
        servicResult.setType(serviceListBean.getServiceType() + "");
        // The category is cast to Integer, so the row must hold an Integer or null there.
        servicResult.setCatagory((Integer) serviceListBean.getCategory());
        // Same hundredths scaling as for materials: a service count of 1.5 is sent as "150".
        String tempCount = Math.round(serviceListBean.getServiceCount() * 100) + "";
        if (tempCount.contains(".")) tempCount = tempCount.substring(0, tempCount.indexOf("."));
        servicResult.setCount(tempCount);
        servicResult.setUnitType(serviceListBean.getUnitType() + "");
        // Null or blank remarks are replaced by "无", the same rule as for materials.
        if (serviceListBean.getRemarks() != null && !serviceListBean.getRemarks().toString().trim().equals("")) {
            servicResult.setRemarks(serviceListBean.getRemarks().toString());
        } else {
            servicResult.setRemarks("无");

        }
        // The name is copied only when non-null, so a nameless service leaves the result's name at
        // its default.
        if (serviceListBean.getName() != null)
            servicResult.setName(serviceListBean.getName());
        // The customer price is sent as concatenated text.
        servicResult.setPrice(serviceListBean.getCusPrice() + "");
        return servicResult;
    }

    /**
     * Rebuilds a package row from a VR order entry. When the entry has a material, the material
     * fields are copied and the row is marked as chosen; without one, the row is a placeholder
     * with choiceMaterials false and price 0. Package fields are filled after that in both cases.
     */
    public packageList vrMaterialsResult(VROrderBean.BodyBean.DataBean.PackageListBean packageListBean) {
        packageList plan = new packageList();
        if (packageListBean.getMaterials() != null) {
            VROrderBean.BodyBean.DataBean.MaterialsBean bean = packageListBean.getMaterials();
            plan.setId(bean.getId());
            // The package type is set here so the type check further down sees it when a material
            // exists; it is set again later with the same value.
            plan.setPackageType("" + packageListBean.getPackageType());
            // A null price is replaced by "0" on the input bean itself, so the parse below cannot
            // fail on null and the caller's entry keeps the "0" afterwards.
            if (packageListBean.getPrice() == null)
                packageListBean.setPrice("0");
            // This package price is provisional: the plus price replaces it a few lines down, and
            // the parsed package price replaces that at the end.
            plan.setPackagePrice(Double.parseDouble(packageListBean.getPrice()));
            plan.setMaterialsId(bean.getId());
            plan.setRemarks(bean.getRemarks());
            // The minimum selling price is used when it is nonzero, otherwise the customer price.
            // Example: priceSellMin 0 and cusPrice 35 give a price of 35.
            if (bean.getPriceSellMin() != 0)
                plan.setPrice(bean.getPriceSellMin());
            else plan.setPrice(bean.getCusPrice());
            plan.setUnitType(bean.getUnitType());
            plan.setType(bean.getType());
            plan.setChoiceMaterials(true);
            // Brand name and merchant id are read through the merchant object without a null
            // check, so VR materials must carry one.
            plan.setMaterialsBrandName(bean.getMerchant().getBrandName());//拿到品牌名称
            plan.setMerchantId(bean.getMerchant().getId());//拿到商家id
            plan.setMaterialsImg(bean.getImageUrl());
            plan.setUnitType(bean.getUnitType());

            // Buy counts arrive in hundredths and are rounded to one decimal place. Example:
            // buyCount 1234 gives 12.34, times 10 is 123.4, which rounds to 123, and 123 / 10
            // gives 12.3.
            plan.setMaterialsCount(Math.round((float) (bean.getBuyCount() / 100.0) * 10) / 10f);
            plan.setPriceShow(bean.getPriceShow());
            plan.setPriceCost(bean.getPriceCost());
            plan.setPriceSell(bean.getPriceSell());
            plan.setPackagePrice(bean.getPlusPrice());
            plan.setMaterialsName(bean.getName());
            plan.setMaterDetailsUrl(bean.getUrl());
            plan.setIsOneSell(bean.getIsOneSell());
            // The material's own category is kept apart from the package category set below, which
            // comes from the package entry.
            if (bean.getCategorys() != null) {//为了区分是家装还是公装
                plan.setCategory(bean.getCategorys().getId());
                plan.setCategoryName(bean.getCategorys().getName());
            }

        } else {
            plan.setChoiceMaterials(false);
            plan.setPrice(0);
        }
        // Package types "2", "3" and "4" let the user add items by hand; every other type is
        // locked.
        if (plan.getPackageType().equals("3") || plan.getPackageType().equals("2") || plan.getPackageType().equals("4")) {
            //如果是选择材料列表，默认可以手动增加
            plan.setAdd(true);
        } else
            plan.setAdd(false);

        // Only package type 3 marks the row as a free material pick; this compares the numeric
        // type, not the text.
        if (packageListBean.getPackageType() == 3) {
            plan.setCustomMaterials(true);//自由选材为新加的材料
        } else
            plan.setCustomMaterials(false);
        // Flags the row as loaded from an existing plan, which sets it apart from rows the user
        // adds later.
        plan.setExistPackageList(true);//这个字段是判断是不是新增加的字段
        plan.setPackageType(packageListBean.getPackageType() + "");
        // The package id is the plan entry's id, separate from the material id copied into id and
        // materialsId above.
        plan.setPackageId(packageListBean.getId());//方案id，与材料本身id不同
        // The package category comes from the entry and, when present, its name overwrites the
        // category name taken from the material.
        if (packageListBean.getCategory() != null) {//为了区分是家装还是公装
            plan.setPackageCategory(packageListBean.getCategory().getId());
            plan.setCategoryName(packageListBean.getCategory().getName());
        }
        plan.setName(packageListBean.getName());
        //初始化方案价格需要从packagePrice获取
        double packag = 0;
        // Parses the entry price again so the final package price is the entry price, replacing
        // the plus price; if parsing throws, the price stays 0.
        try {
            packag = Double.parseDouble(packageListBean.getPrice());
        } catch (Exception ex) {
        }
        plan.setPackagePrice(packag);
        // Materials plus data is passed through as it is.
        plan.setMaterialsplus(packageListBean.getMaterialsplus());
        // The room type arrives as text; when it has a dot, the part before it is parsed, e.g.
        // "3.0" gives 3. Text without a dot, such as "3", gives 0, and a null room type cannot be
        // read.
        plan.setRoomType(packageListBean.getRoomType().contains(".") ? Integer.parseInt(packageListBean.getRoomType().substring(0, packageListBean.getRoomType().indexOf("."))) : 0);
        return plan;
    }

    /**
     * Mirrors the VR conversion for plan detail entries, with these differences: the price prefers
     * the customer price, counts are not rounded, the merchant id has a three-step fallback, the
     * specification id is copied and the room type is passed through as it is.
     */
    public packageList planMaterialsResult(PlanOrderDetailsResult.BodyBean.DataBean.PackageListBean packageListBean) {
        packageList plan = new packageList();
        if (packageListBean.getMaterials() != null) {
            PlanOrderDetailsResult.BodyBean.DataBean.PackageListBean.MaterialsBean bean = packageListBean.getMaterials();
            plan.setId(bean.getId());
            plan.setPackageType("" + packageListBean.getPackageType());
            // As in the VR path, a null price is set to "0" on the caller's entry before parsing.
            if (packageListBean.getPrice() == null)
                packageListBean.setPrice("0");
            plan.setPackagePrice(Double.parseDouble(packageListBean.getPrice()));
            plan.setMaterialsId(bean.getId());
            plan.setRemarks(bean.getRemarks());
            // The customer price wins when present; only a null customer price falls back to the
            // minimum selling price, the reverse preference of the VR path.
            if (bean.getCusPrice() == null)
                plan.setPrice(bean.getPriceSellMin());
            else plan.setPrice(bean.getCusPrice());
            plan.setUnitType(bean.getUnitType());
            plan.setType(bean.getType());
            plan.setChoiceMaterials(true);
            plan.setMaterialsBrandName(bean.getBrandName());
            plan.setMaterialsImg(bean.getImageUrl());
            plan.setUnitType(bean.getUnitType());
            // The buy count in hundredths is divided by 100 with no rounding: 250 gives 2.5 and
            // 1234 gives 12.34.
            plan.setMaterialsCount((float) (bean.getBuyCount() / 100.0));
            plan.setPriceShow(bean.getPriceShow());
            plan.setPriceCost(bean.getPriceCost());
            plan.setPriceSell(bean.getPriceSell());
            plan.setPackagePrice(bean.getPlusPrice());
            plan.setMaterialsName(bean.getName());
            // The merchant id comes from the merchants object when present, then from the merchant
            // object when it has a non-null id, and otherwise from the material's own merchantId
            // field.
            if (bean.getMerchants() != null)
                plan.setMerchantId(bean.getMerchants().getId());
            else if ((bean.getMerchant() != null) && bean.getMerchant().getId() != null)
                plan.setMerchantId(bean.getMerchant().getId());
            else //从商家id里面拿
                plan.setMerchantId(bean.getMerchantId());
            plan.setMaterDetailsUrl(bean.getUrl());
            plan.setIsOneSell(bean.getIsOneSell());
            if (bean.getCategorys() != null) {//为了区分是家装还是公装
                plan.setCategory(bean.getCategorys().getId());
                plan.setCategoryName(bean.getCategorys().getName());
            }
            // The specification is optional here; without it the row's specification is left
            // unset.
            if (bean.getYzbSpecification() != null) {
                plan.setYzbSpecification(bean.getYzbSpecification().getId());//材料的规格
            }
        } else {
            plan.setChoiceMaterials(false);
            plan.setPrice(0);
        }
        // Same rule as the VR path: package types "2", "3" and "4" allow manual additions.
        if (plan.getPackageType().equals("3") || plan.getPackageType().equals("2") || plan.getPackageType().equals("4")) {
            plan.setAdd(true);
        } else
            plan.setAdd(false);
        if (packageListBean.getPackageType() == 3) {
            plan.setCustomMaterials(true);//自由选材
        } else
            plan.setCustomMaterials(false);
        // Marks the row as coming from the saved plan.
        plan.setExistPackageList(true);//这个字段是判断是不是新增加的字段
        plan.setPackageType(packageListBean.getPackageType() + "");
        plan.setPackageId(packageListBean.getId());//方案id，与材料本身id不同
        if (packageListBean.getCategory() != null) {//为了区分是家装还是公装
            plan.setPackageCategory(packageListBean.getCategory().getId());
            plan.setCategoryName(packageListBean.getCategory().getName());
        }
        plan.setName(packageListBean.getName());
        //初始化方案价格需要从packagePrice获取
        double packag = 0;
        try {
            // The final package price is the entry price parsed again; a parse failure leaves 0.
            packag = Double.parseDouble(packageListBean.getPrice());
        } catch (Exception ex) {
        }
        plan.setPackagePrice(packag);
        plan.setMaterialsplus(packageListBean.getMaterialsplus());
        // The room type is copied unchanged, unlike the VR path, which parses its text.
        plan.setRoomType(packageListBean.getRoomType());
        return plan;
    }

    /**
     * Rebuilds a service row from a plan detail entry; existServiceList marks it as loaded from
     * the plan and not added by the user.
     */
    public serviceList planServiceResult(PlanOrderDetailsResult.BodyBean.DataBean.ServiceListBean serviceListBean) {
        serviceList plan = new serviceList();
        plan.setExistServiceList(true);
        plan.setUnitType(serviceListBean.getUnitType());
        plan.setId(serviceListBean.getId());
        plan.setRemarks(serviceListBean.getRemarks());
        plan.setType(serviceListBean.getType());
        plan.setName(serviceListBean.getName());
        plan.setUnitType(serviceListBean.getUnitType());
        plan.setIntro(serviceListBean.getIntro());
        plan.setSort(serviceListBean.getSort());
        plan.setCusPrice(serviceListBean.getCusPrice());
        plan.setRoomType(serviceListBean.getRoomType());
        // The buy count is in hundredths: 300 gives 3.0 and 150 gives 1.5.
        plan.setServiceCount((float) (serviceListBean.getBuyCount() / 100.0));
        // The same category value goes into both the service category and the general category
        // field.
        plan.setServiceCatagory(serviceListBean.getCategory());
        plan.setCategory(serviceListBean.getCategory());//这里就先把他当一级分类吧
        // The service type arrives as text and is parsed to an int, so it must be numeric; null or
        // non-numeric text throws NumberFormatException.
        plan.setServiceType(Integer.parseInt(serviceListBean.getServiceType()));
        // Service types 2, 3 and 4 allow manual additions, matching the package rule.
        if (plan.getServiceType() == 3 || plan.getServiceType() == 2 || plan.getServiceType() == 4) {
            //这些类型可以手动添加
            plan.setAdd(true);
        } else
            plan.setAdd(false);
        return plan;
    }
    //在选择方案时候用
    public packageList changeMaterialsResult(MaterialPlusResult.BodyBean.DataBean datasBean, packageList packagesBean, List<MaterialsCusPriceEntity> materialsCusPriceEntities, int type, int toType) {
        //有自定义价格时取同一id下的价格
        if (materialsCusPriceEntities != null && materialsCusPriceEntities.size() > 0) {
            // With custom prices present, the first entry whose packageId equals the row's id sets
            // the price, parsed from text. Example: row id "7" and entries for "5" then "7" take
            // the price of the second. If no entry matches, the row keeps its previous price, and
            // the material's own price is used only when the list is null or empty.
            for (int i = 0; i < materialsCusPriceEntities.size(); i++) {
                if (packagesBean.getId() != null && packagesBean.getId().equals(materialsCusPriceEntities.get(i).getPackageId())) {
                    packagesBean.setPrice(Double.parseDouble(materialsCusPriceEntities.get(i).getCusPrice()));
                    break;
                }
            }
        }else {packagesBean.setPrice(datasBean.getCusPrice());}
        // From here the row passed in is changed and returned as the same object; the material id
        // goes to materialsId while id keeps the row's value.
        packagesBean.setMaterialsId(datasBean.getId());//这里是材料的id哦，不是包的id
        packagesBean.setUnitType(datasBean.getUnitType());//单位
        packagesBean.setAdd(packagesBean.isAdd());
        packagesBean.setName(packagesBean.getName());//名字
        packagesBean.setCount(packagesBean.getCount());//材料的数量，可能存在没有数量的材料哦
        // Merchant id fallback: merchants object first, then merchant object with a non-null id,
        // then the material's merchantId field; the merchant check at the end can still replace
        // it.
        if (datasBean.getMerchants() != null)
            packagesBean.setMerchantId(datasBean.getMerchants().getId());
        else if ((datasBean.getMerchant() != null) && datasBean.getMerchant().getId() != null)
            packagesBean.setMerchantId(datasBean.getMerchant().getId());
        else //从商家id里面拿
            packagesBean.setMerchantId(datasBean.getMerchantId());
        packagesBean.setIsOneSell(datasBean.getIsOneSell());
        // This overload reads the specification id with no null check, so the material must carry
        // a specification object.
        packagesBean.setYzbSpecification(datasBean.getYzbSpecification().getId());//材料的规格
        // Runs before the category is overwritten below, so on the first selection the row's
        // original category is saved as its package category; once set, the package category is
        // kept.
        if (packagesBean.getPackageCategory() == null)//如果还没有选过，保存包的分类
            packagesBean.setPackageCategory(packagesBean.getCategory());
        else
            packagesBean.setPackageCategory(packagesBean.getPackageCategory());
        // Takes the deepest category level with a non-empty id, third then second then first.
        // Example: third level "" and second level "8" give "8"; if no level has an id, the row
        // keeps its previous category.
        if (datasBean.getCategoryc() != null && datasBean.getCategoryc().getId() != null && !datasBean.getCategoryc().getId().equals(""))//如果第三级分类没有，就从第二级拿
            packagesBean.setCategory(datasBean.getCategoryc().getId());//材料的分类
        else if (datasBean.getCategoryb() != null && datasBean.getCategoryb().getId() != null && !datasBean.getCategoryb().getId().equals(""))//如果第二级分类没有，就从第一级拿
            packagesBean.setCategory(datasBean.getCategoryb().getId());
        else if (datasBean.getCategorya() != null && datasBean.getCategorya().getId() != null && !datasBean.getCategorya().getId().equals(""))
            packagesBean.setCategory(datasBean.getCategorya().getId());
        packagesBean.setId(packagesBean.getId());//材料的id，不是方案id
        packagesBean.setExistPackageList(packagesBean.isExistPackageList());//只是作标记用
        packagesBean.setMaterialsImg(datasBean.getImageUrl());
        packagesBean.setUnitType(datasBean.getUnitType());//单位
        packagesBean.setType(datasBean.getType());//类型
        packagesBean.setMaterialsName(datasBean.getName());
        // The position argument and the target type are stored on the row for the caller to read
        // back.
        packagesBean.setCurrentMatPosition(type);
        packagesBean.setToType(toType);//包类型，确默认是方案，还是选材
        // Marking the row as chosen is what lets commitMaterialsResult include it when the order
        // is submitted.
        packagesBean.setChoiceMaterials(true);//已经选中材料
        packagesBean.setPriceSell(datasBean.getPriceSell());
        packagesBean.setPriceShow(datasBean.getPriceShow());
        packagesBean.setMaterialsBrandName(datasBean.getBrandName());
        packagesBean.setMaterDetailsUrl(datasBean.getUrl());
        // A present merchant object replaces the merchant id picked by the fallback above, even
        // when that object's id is null.
        if (datasBean.getMerchant() != null)
            packagesBean.setMerchantId(datasBean.getMerchant().getId());
        return packagesBean;
    }

    //在选择方案时候用
    public packageList changeMaterialsResult(DataBean datasBean, packageList packagesBean, List<MaterialsCusPriceEntity> materialsCusPriceEntities, int type, int toType) {
        // A list with exactly one entry leads to the material's own customer price, not the
        // entry's. With several entries, the entry whose packageId matches the row's packageId
        // wins, which is a different key from the id used in the other overload. With no match,
        // the price stays as it was.
        if (materialsCusPriceEntities != null && materialsCusPriceEntities.size() > 0) {
            for (int i = 0; i < materialsCusPriceEntities.size(); i++) {
                if (materialsCusPriceEntities.size()==1){//如果商品只有一个，就直接设置这个为商品的价格
                    packagesBean.setPrice(datasBean.getCusPrice());
                }else {//如果有多个价格，看是不是同一方案下的价格
                    if (packagesBean.getPackageId() != null && packagesBean.getPackageId().equals(materialsCusPriceEntities.get(i).getPackageId())) {
                        packagesBean.setPrice(Double.parseDouble(materialsCusPriceEntities.get(i).getCusPrice()));
                        break;
                    }
                }
            }
        }else {packagesBean.setPrice(datasBean.getCusPrice());}
        // Like the other overload, this changes and returns the row passed in.
        packagesBean.setMaterialsId(datasBean.getId());//这里是材料的id哦，不是包的id
        packagesBean.setUnitType(datasBean.getUnitType());//单位
        packagesBean.setAdd(packagesBean.isAdd());
        packagesBean.setName(packagesBean.getName());//名字
        packagesBean.setCount(packagesBean.getCount());//材料的数量，可能存在没有数量的材料哦
        // The effective rule: the yzbMerchant id when that object exists, otherwise the material's
        // merchantId field.
        if (datasBean.getYzbMerchant() != null)
            packagesBean.setMerchantId(datasBean.getYzbMerchant().getId());
        else if ((datasBean.getYzbMerchant() != null) && datasBean.getYzbMerchant().getId() != null)
            packagesBean.setMerchantId(datasBean.getYzbMerchant().getId());
        else //从商家id里面拿
            packagesBean.setMerchantId(datasBean.getMerchantId());
        packagesBean.setIsOneSell(datasBean.getIsOneSell());
        // The specification is optional in this overload; without one the row keeps its previous
        // specification.
        if(datasBean.getYzbSpecification()!=null)
        packagesBean.setYzbSpecification(datasBean.getYzbSpecification().getId());//材料的规格
        // Must run before the category update below so the row's original category is kept as its
        // package category on first selection.
        if (packagesBean.getPackageCategory() == null)//如果还没有选过，保存包的分类
            packagesBean.setPackageCategory(packagesBean.getCategory());
        else
            packagesBean.setPackageCategory(packagesBean.getPackageCategory());
        // Same deepest-level category choice as the other overload: third, then second, then
        // first, each needing a non-empty id.
        if (datasBean.getCategoryc() != null && datasBean.getCategoryc().getId() != null && !datasBean.getCategoryc().getId().equals(""))//如果第三级分类没有，就从第二级拿
            packagesBean.setCategory(datasBean.getCategoryc().getId());//材料的分类
        else if (datasBean.getCategoryb() != null && datasBean.getCategoryb().getId() != null && !datasBean.getCategoryb().getId().equals(""))//如果第二级分类没有，就从第一级拿
            packagesBean.setCategory(datasBean.getCategoryb().getId());
        else if (datasBean.getCategorya() != null && datasBean.getCategorya().getId() != null && !datasBean.getCategorya().getId().equals(""))
            packagesBean.setCategory(datasBean.getCategorya().getId());
        packagesBean.setId(packagesBean.getId());//材料的id，不是方案id
        packagesBean.setExistPackageList(packagesBean.isExistPackageList());//只是作标记用
        packagesBean.setMaterialsImg(datasBean.getImageUrl());
        packagesBean.setUnitType(datasBean.getUnitType());//单位
        packagesBean.setType(datasBean.getType());//类型
        packagesBean.setMaterialsName(datasBean.getName());
        // Position and target type are stored as given, with no checks.
        packagesBean.setCurrentMatPosition(type);
        packagesBean.setToType(toType);//包类型，确默认是方案，还是选材
        packagesBean.setChoiceMaterials(true);//已经选中材料
        packagesBean.setPriceSell(datasBean.getPriceSell());
        packagesBean.setPriceShow(datasBean.getPriceShow());
        packagesBean.setMaterialsBrandName(datasBean.getBrandName());
        packagesBean.setMaterDetailsUrl(datasBean.getUrl());
        // When yzbMerchant exists its id is written again here, so the id does not change.
        if (datasBean.getYzbMerchant() != null)
            packagesBean.setMerchantId(datasBean.getYzbMerchant().getId());
        return packagesBean;
    }

    //在选择自由选材时候用，这里主要是计算价格用
    public packageList getMaterialsResult( DataBean materialsBean) {
        // Builds a new row for a free material pick; the price is the minimum selling price,
        // adding is allowed, and both id and materialsId hold the material id because there is no
        // package id.
        packageList plan = new packageList();
        plan.setPrice(materialsBean.getPriceSellMin());
        plan.setMaterialsId(materialsBean.getId());//这里是材料的id哦，不是包的id
        plan.setUnitType(materialsBean.getUnitType());//单位
        plan.setAdd(true);
        plan.setName(materialsBean.getName());//名字
        plan.setCount(plan.getCount());//材料的数量，可能存在没有数量的材料哦
        // Merchant id: the yzbMerchant id when present, otherwise the material's merchantId field.
        if (materialsBean.getYzbMerchant() != null)
            plan.setMerchantId(materialsBean.getYzbMerchant().getId());
        else if ((materialsBean.getYzbMerchant() != null) && materialsBean.getYzbMerchant().getId() != null)
            plan.setMerchantId(materialsBean.getYzbMerchant().getId());
        else //从商家id里面拿
            plan.setMerchantId(materialsBean.getMerchantId());
        plan.setIsOneSell(materialsBean.getIsOneSell());
        if(materialsBean.getYzbSpecification()!=null)
        plan.setYzbSpecification(materialsBean.getYzbSpecification().getId());//材料的规格
        // The deepest non-empty category level supplies both the category id and its name; with no
        // usable level, both stay unset on the new row.
        if (materialsBean.getCategoryc() != null && materialsBean.getCategoryc().getId() != null && !materialsBean.getCategoryc().getId().equals("") )//如果第三级分类没有，就从第二级拿
        {
            plan.setCategory(materialsBean.getCategoryc().getId());//材料的分类
            plan.setCategoryName(materialsBean.getCategoryc().getName());//材料的分类
        }
        else if (materialsBean.getCategoryb() != null && materialsBean.getCategoryb().getId() != null && !materialsBean.getCategoryb().getId().equals("")) {//如果第二级分类没有，就从第一级拿
            plan.setCategory(materialsBean.getCategoryb().getId());
            plan.setCategoryName(materialsBean.getCategoryb().getName());//材料的分类
        }
        else if (materialsBean.getCategorya() != null && materialsBean.getCategorya().getId() != null && !materialsBean.getCategorya().getId().equals("")) {
            plan.setCategory(materialsBean.getCategorya().getId());
            plan.setCategoryName(materialsBean.getCategorya().getName());
        }
        plan.setId(materialsBean.getId());//材料的id，不是方案id
        plan.setMaterialsImg(materialsBean.getImageUrl());
        plan.setUnitType(materialsBean.getUnitType());//单位
        plan.setType(materialsBean.getType());//类型
        plan.setMaterialsName(materialsBean.getName());
        // Marked as chosen so the row counts as a selected material from the start.
        plan.setChoiceMaterials(true);//已经选中材料
        plan.setPriceSell(materialsBean.getPriceSell());
        plan.setPriceShow(materialsBean.getPriceShow());
        plan.setMaterialsBrandName(materialsBean.getBrandName());
        plan.setMaterDetailsUrl(materialsBean.getUrl());
        if (materialsBean.getYzbMerchant() != null)
            plan.setMerchantId(materialsBean.getYzbMerchant().getId());
        return plan;
    }

    //在选择方案时候用
    public packageList changeMaterialsResult(DataBean datasBean, packageList packagesBean, int type, int toType) {
        // This overload always takes the material's customer price, with no custom-price lookup,
        // and unlike the list-taking overloads it does not copy priceSell.
        packagesBean.setPrice(datasBean.getCusPrice());
        packagesBean.setMaterialsId(datasBean.getId());//这里是材料的id哦，不是包的id
        packagesBean.setUnitType(datasBean.getUnitType());//单位
        packagesBean.setAdd(packagesBean.isAdd());
        packagesBean.setName(packagesBean.getName());//名字
        packagesBean.setCount(packagesBean.getCount());//材料的数量，可能存在没有数量的材料哦
        packagesBean.setIsOneSell(datasBean.getIsOneSell());
        if(datasBean.getYzbSpecification()!=null)
        packagesBean.setYzbSpecification(datasBean.getYzbSpecification().getId());//材料的规格
        // Keeps the row's original category as its package category before the category is
        // replaced by the material's deepest level.
        if (packagesBean.getPackageCategory() == null)//如果还没有选过，保存包的分类
            packagesBean.setPackageCategory(packagesBean.getCategory());
        else
            packagesBean.setPackageCategory(packagesBean.getPackageCategory());
        // Third, second, then first category level, each needing a non-empty id; with none, the
        // row's category is unchanged.
        if (datasBean.getCategoryc() != null && datasBean.getCategoryc().getId() != null && !datasBean.getCategoryc().getId().equals(""))//如果第三级分类没有，就从第二级拿
            packagesBean.setCategory(datasBean.getCategoryc().getId());//材料的分类
        else if (datasBean.getCategoryb() != null && datasBean.getCategoryb().getId() != null && !datasBean.getCategoryb().getId().equals(""))//如果第二级分类没有，就从第一级拿
            packagesBean.setCategory(datasBean.getCategoryb().getId());
        else if (datasBean.getCategorya() != null && datasBean.getCategorya().getId() != null && !datasBean.getCategorya().getId().equals(""))
            packagesBean.setCategory(datasBean.getCategorya().getId());
        packagesBean.setId(packagesBean.getId());//材料的id，不是方案id
        packagesBean.setExistPackageList(packagesBean.isExistPackageList());//只是作标记用
        packagesBean.setMaterialsImg(datasBean.getImageUrl());
        packagesBean.setUnitType(datasBean.getUnitType());//单位
        packagesBean.setType(datasBean.getType());//类型
        packagesBean.setMaterialsName(datasBean.getName());
        packagesBean.setCurrentMatPosition(type);
        packagesBean.setToType(toType);//包类型，确默认是方案，还是选材
        packagesBean.setChoiceMaterials(true);//已经选中材料
        packagesBean.setPriceShow(datasBean.getPriceShow());
        packagesBean.setMaterialsBrandName(datasBean.getBrandName());
        packagesBean.setMaterDetailsUrl(datasBean.getUrl());
        // Merchant id is resolved last: the yzbMerchant id when present, otherwise the material's
        // merchantId field.
        if (datasBean.getYzbMerchant() != null)
            packagesBean.setMerchantId(datasBean.getYzbMerchant().getId());
        else if ((datasBean.getYzbMerchant() != null) && datasBean.getYzbMerchant().getId() != null)
            packagesBean.setMerchantId(datasBean.getYzbMerchant().getId());
        else //从商家id里面拿
            packagesBean.setMerchantId(datasBean.getMerchantId());
        return packagesBean;
    }

    //选择收藏商品后转换
    public  MaterialPlusResult.BodyBean.DataBean changeMaterialsResult(DataBean datasBean) {
        // Turns a saved favourite material into a new MaterialPlusResult bean, so the input is
        // only read, never changed.
        MaterialPlusResult.BodyBean.DataBean packagesBean=new MaterialPlusResult.BodyBean.DataBean();
        packagesBean.setPrice(datasBean.getCusPrice());
        packagesBean.setId(datasBean.getId());//这里是材料的id哦，不是包的id
        packagesBean.setUnitType(datasBean.getUnitType());//单位
        packagesBean.setName(datasBean.getName());//名字
        packagesBean.setCount(datasBean.getCount());//材料的数量，可能存在没有数量的材料哦
        // The merchant id follows the same rule as above: yzbMerchant when present, otherwise
        // merchantId.
        if (datasBean.getYzbMerchant() != null)
            packagesBean.setMerchantId(datasBean.getYzbMerchant().getId());
        else if ((datasBean.getYzbMerchant() != null) && datasBean.getYzbMerchant().getId() != null)
            packagesBean.setMerchantId(datasBean.getYzbMerchant().getId());
        else //从商家id里面拿
            packagesBean.setMerchantId(datasBean.getMerchantId());
        packagesBean.setIsOneSell(datasBean.getIsOneSell());
        packagesBean.setUrl(datasBean.getUrl());//材料网址
        packagesBean.setImageUrl(datasBean.getImageUrl());
        // The specification bean is created when missing before its id is set; the source must
        // have a specification, since its id is read without a null check.
        if (packagesBean.getYzbSpecification()==null)
            packagesBean.setYzbSpecification(new MaterialPlusResult.BodyBean.DataBean.YzbSpecificationBean());
        packagesBean.getYzbSpecification().setId(datasBean.getYzbSpecification().getId());//材料的规格

        // The three category beans are created when missing and their ids copied; the source must
        // hold all three levels, because they are read without null checks.
        if (packagesBean.getCategorya()==null)//没有第一分类，家装公装
            packagesBean.setCategorya(new MaterialPlusResult.BodyBean.DataBean.CategoryaBean());
        packagesBean.getCategorya().setId(datasBean.getCategorya().getId());
        if (packagesBean.getCategoryb()==null)//没有第二分类
            packagesBean.setCategoryb(new MaterialPlusResult.BodyBean.DataBean.CategorybBean());
        packagesBean.getCategoryb().setId(datasBean.getCategoryb().getId());
        if (packagesBean.getCategoryc()==null)//没有第三分类
            packagesBean.setCategoryc(new MaterialPlusResult.BodyBean.DataBean.CategorycBean());
        packagesBean.getCategoryc().setId(datasBean.getCategoryc().getId());
        // The category id comes from the deepest non-empty level, e.g. third level "" and second
        // level "8" give "8".
        if (datasBean.getCategoryc().getId() != null && !datasBean.getCategoryc().getId().equals(""))//如果第三级分类没有，就从第二级拿
            packagesBean.setCategory(datasBean.getCategoryc().getId());//材料的分类
        else if (datasBean.getCategoryb().getId() != null && !datasBean.getCategoryb().getId().equals(""))//如果第二级分类没有，就从第一级拿
            packagesBean.setCategory(datasBean.getCategoryb().getId());
        else if (datasBean.getCategorya().getId() != null && !datasBean.getCategorya().getId().equals(""))
            packagesBean.setCategory(datasBean.getCategorya().getId());



        if (datasBean.getCategoryc() != null&&datasBean.getCategoryc().getId() != null && !datasBean.getCategoryc().getId().equals(""))//如果第三级分类没有，就从第二级拿
            packagesBean.setCategory(datasBean.getCategoryc().getId());//材料的分类
        else if (datasBean.getCategoryb() != null&&datasBean.getCategoryb().getId() != null && !datasBean.getCategoryb().getId().equals(""))//如果第二级分类没有，就从第一级拿
            packagesBean.setCategory(datasBean.getCategoryb().getId());
        else if (datasBean.getCategorya() != null&&datasBean.getCategorya().getId() != null && !datasBean.getCategorya().getId().equals(""))
            packagesBean.setCategory(datasBean.getCategorya().getId());
        // The type and both price display fields are copied directly.
        packagesBean.setType(datasBean.getType());//类型
        packagesBean.setPriceSell(datasBean.getPriceSell());
        packagesBean.setPriceShow(datasBean.getPriceShow());
        // Written again when yzbMerchant exists, so the merchant id stays the one chosen above.
        if (datasBean.getYzbMerchant() != null)
            packagesBean.setMerchantId(datasBean.getYzbMerchant().getId());
        // The source brand name is stored in the target's merchant brand name field.
        packagesBean.setMerchantBrandName(datasBean.getBrandName());
        return packagesBean;
    }

}
