/*
 * Builds storage paths for uploaded files in the form
 * yzbfile/service/[merchant/][worker/][company/]name plus ".pdf" or ".jpg". The name is epoch
 * seconds, then RandomUtils.createRandom(5), then Constant.uid.
 */
package app.vision.com.zbb.utils;

import app.vision.com.zbb.constant.Constant;

public class CreateUpLoadImgPath {

    private static String baseFile = "yzbfile";

    /**
     * merchanNo, worker and company must be non-null; an empty one is skipped along with its
     * slash, so service "order", merchanNo "", worker "w1" and company "" give
     * "yzbfile/order/w1/<name>.pdf".
     */
    public static String getFilePath(String service,String merchanNo,String worker,String company ){
        StringBuffer sb = new StringBuffer();
        sb.append(baseFile).append("/").append(service).append("/");
        if(!merchanNo.isEmpty())
            sb.append(merchanNo).append("/");
        if(!worker.isEmpty())
            sb.append(worker).append("/");
        if(!company.isEmpty())
            sb.append(company).append("/");
        sb.append(getPicName() + Constant.uid).append(".pdf");
        return sb.toString();
    }

    /**
     * Same layout as getFilePath but ending in ".jpg".
     */
    public static String getImgPath(String service,String merchanNo,String worker,String company ){
        StringBuffer sb = new StringBuffer();
        sb.append(baseFile).append("/").append(service).append("/");
        if(!merchanNo.isEmpty())
            sb.append(merchanNo).append("/");
        if(!worker.isEmpty())
            sb.append(worker).append("/");
        if(!company.isEmpty())
            sb.append(company).append("/");
        sb.append(getPicName() + Constant.uid).append(".jpg");
        return sb.toString();
    }

    /**
     * The time is in seconds, so names made within the same second differ only by the random part.
     */
    private static String getPicName(){

        String currentTime = String.valueOf(System.currentTimeMillis()/1000);
        String randomStr = RandomUtils.createRandom(5);
        StringBuffer sb = new StringBuffer();
        sb.append(currentTime).append(randomStr);
        return sb.toString();
    }

}
