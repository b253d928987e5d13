package zbbserver;

import java.io.ByteArrayOutputStream;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Files: the xUtils multipart upload to CommonUrl.UPLOADIMAGEURL (answers the stored path in
 * "data", relative to CommonUrl.IMGOSS), the object-storage reads under oss/ (an uploaded file, or a
 * plain 8x8 placeholder PNG for a seed picture), H5 pages under other/, and the two direct
 * HttpReqUtils posts.
 */
final class FileRoutes extends Routes {

    static void register() {
        on("POST", "sys/dataUpload/fileUpload", r -> {
            if (r.files.isEmpty()) {
                return fail(1, "没有文件");
            }
            String name = r.fileNames.values().iterator().next();
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
            String folder = r.str("url", "upload").replaceAll("^/+|/+$", "");
            String path = folder + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
            db().files.put(path, r.files.values().iterator().next());
            return ok(path);
        });
        // CommonUrl.IMGOSS is <root>oss when the stand-in runs, so IMGOSS + "/" + path lands here.
        ZbbServer.Handler oss = r -> {
            String path = r.path.substring("oss/".length());
            byte[] f = db().files.get(path);
            if (path.endsWith(".pdf")) {
                r.responseType = "application/pdf";
                return f != null ? f : pdf(path);
            }
            r.responseType = path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "image/png";
            return f != null ? f : placeholder(path);
        };
        on("GET", "oss/**", oss);
        // H5 pages (CommonUrl.getBaseH5Url() is the root when the stand-in runs): a plain page naming the path.
        on("GET", "other/**", r -> "<html><body><p>" + r.path + "</p></body></html>");
        // SystemNoticeDetailActivity posts id/key/timeStamp/sign to <root>msgPush/form and shows the HTML.
        on("POST", "msgPush/form", r -> {
            com.google.gson.JsonObject m = db().byId("messages", r.str("id"));
            return m == null ? "<p>消息不存在</p>" : "<h3>" + text(m, "title") + "</h3><p>" + text(m, "content") + "</p>";
        });
        // OrderAddRoomAct posts to a fixed host (not this root); the answer it parses is body.data.
        on("POST", "yzb_port/yzbPlus/getRoomType", r -> {
            com.google.gson.JsonArray values = new com.google.gson.JsonArray();
            for (com.google.gson.JsonElement e : db().single("baseInfo").getAsJsonArray("roomTypeList")) {
                values.add(e.getAsJsonObject().get("value"));
            }
            return obj("code", 0, "body", obj("data", values));
        });
    }

    /** An 8x8 PNG of one colour taken from the path, so different pictures tell apart. */
    static byte[] placeholder(String path) {
        int h = path.hashCode();
        byte[] rgb = {(byte) (0x60 | (h & 0x9f)), (byte) (0x60 | ((h >> 8) & 0x9f)), (byte) (0x60 | ((h >> 16) & 0x9f))};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 8; y++) {
            raw.write(0);
            for (int x = 0; x < 8; x++) {
                raw.write(rgb, 0, 3);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[512];
        int n = d.deflate(buf);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
        byte[] idat = new byte[n];
        System.arraycopy(buf, 0, idat, 0, n);
        chunk(png, "IDAT", idat);
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /** A one-page A4 PDF showing the text (ASCII) in Helvetica. */
    static byte[] pdf(String text) {
        String content = "BT /F1 18 Tf 72 760 Td (" + text.replaceAll("[^ -~]|[()\\\\]", "?") + ") Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + content.length() + ">>\nstream\n" + content + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = sb.length();
        sb.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return sb.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        int len = data.length;
        out.write(new byte[]{(byte) (len >>> 24), (byte) (len >>> 16), (byte) (len >>> 8), (byte) len}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, len);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c}, 0, 4);
    }
}
