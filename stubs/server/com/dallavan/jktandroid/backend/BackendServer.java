/*
 * Stand-in for the app's backend API server (not available): an in-memory HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver) that answers the app's API paths (login/..., user/..., ttk/...), the
 * WeChat user-info call (/sns/userinfo), the captcha image (/login/verifyCode), the web pages the app
 * opens and every file it hands out (/files/<name>). Replies are computed from the requests and the
 * server's state, in the envelope the presenters read: {"success": bool, "message": String, "data": ...}.
 * The app reaches it through the system property "jkt.server" = baseUrl().
 */
package com.dallavan.jktandroid.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Seed data (built by {@link #seed()}):
 * <ul>
 * <li>Teacher 张三: mobile 13800000000, openid3 OPENID3_PLACEHOLDER (the app's built-in test account),
 * teacherID 43, WeChat openid "wx-43" (unionid "unionid-wx-43"), hospital 示例医院 (id 2), organizations
 * 5 示例健康协会 and 6 社区健康讲堂, 256 fans, balance 128.50, bank card 工商银行 6222020200001234, 12 earlier
 * cash-outs of 50.00 (two pages), tickets 100 in total / 36 received, original price, no donation.
 * Talks: 101 published (two voice clips, the first with one picture; 3 pending questions, 1 replied,
 * 1 ignored), 102 under review (one clip), 103 rejected (one clip), 104 not uploaded (no clips).</li>
 * <li>Teacher 李四: mobile 13800000002, openid3 openid3-lisi, teacherID 44, hospital 第二示例医院 (id 3),
 * no organizations, talks, bank card, tickets or money.</li>
 * <li>Known user who is not a teacher: mobile 13900000000, openid3 openid3-wangwu (login opens
 * registration). Any other mobile becomes such a user when it first logs in with a code.</li>
 * <li>Tags 1-5, hospitals 2 and 3, organizations 5 and 6, four default cover images, an APK for the
 * announced version and a patch file (see {@link #patchUrl()}).</li>
 * </ul>
 * Captcha: on by default (login/apiGetVerifyStatus answers true); generateCode then needs the text of
 * the captcha drawn for that mobile. Codes are 4 digits, printed to stdout and kept for that mobile.
 */
public class BackendServer {

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final int PAGE_SIZE = 10;
    private static final int[] MP3_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MP3_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private HttpServer http;
    private String base;
    private int nextId = 500, nextTalk = 101, nextChat = 1001;
    private boolean captchaRequired = true;
    private int latestVersion = 1;

    private final Map<String, User> users = new LinkedHashMap<>();          // by mobile
    private final Map<Integer, Talk> talks = new LinkedHashMap<>();         // by eventID
    private final List<Question> questions = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();             // served at /files/<name>
    private final Map<String, String> liveCodes = new HashMap<>(), lastCodes = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final List<Named> tags = new ArrayList<>(), hospitals = new ArrayList<>(), orgs = new ArrayList<>();
    private final List<String> defaultImages = new ArrayList<>();

    // ---------------------------------------------------------------- public API

    /** Starts a server with fresh seed data on 127.0.0.1 and a free port. */
    public static BackendServer start() {
        System.setProperty("java.awt.headless", "true");
        try {
            BackendServer s = new BackendServer();
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
            s.seed();
            s.http.createContext("/", s::handle);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Forgets everything that was sent and goes back to the seed data. */
    public synchronized void reset() {
        users.clear();
        talks.clear();
        questions.clear();
        files.clear();
        liveCodes.clear();
        lastCodes.clear();
        captchas.clear();
        tags.clear();
        hospitals.clear();
        orgs.clear();
        defaultImages.clear();
        nextId = 500;
        nextTalk = 101;
        nextChat = 1001;
        captchaRequired = true;
        latestVersion = 1;
        seed();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS or voice code last sent to this mobile, or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** The text of the captcha image for this mobile (drawn now if none is pending). */
    public synchronized String captchaText(String mobile) {
        String text = captchas.get(mobile);
        if (text == null) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            }
            captchas.put(mobile, text = b.toString());
        }
        return text;
    }

    /** Whether login/apiGetVerifyStatus asks for the captcha (true by default). */
    public synchronized void setCaptchaRequired(boolean required) {
        captchaRequired = required;
    }

    /** The version code ttk/androidVersion announces (1 by default, the app's own). */
    public synchronized void setLatestVersion(int versionCode) {
        latestVersion = versionCode;
    }

    /** The user record as the server holds it (JSON, with bank card and ticket fields), or null. */
    public synchronized String userJson(String mobile) {
        User u = users.get(mobile);
        return u == null ? null : gson.toJson(userTree(u));
    }

    /** The amounts of the user's cash-outs, newest first. */
    public synchronized List<String> cashouts(String mobile) {
        List<String> out = new ArrayList<>();
        for (Cashout c : users.get(mobile).cashouts) {
            out.add(c.money);
        }
        return out;
    }

    /** "notUploaded", "review", "rejected", "published", "deleted", or null for an unknown id. */
    public synchronized String talkState(int eventID) {
        Talk k = talks.get(eventID);
        return k == null ? null : k.deleted ? "deleted" : !k.submitted ? "notUploaded"
                : k.status == 1 ? "published" : k.status == 2 ? "rejected" : "review";
    }

    /** What the operators' review does: publishes (pass) or rejects a submitted talk. */
    public synchronized void reviewTalk(int eventID, boolean pass) {
        talks.get(eventID).status = pass ? 1 : 2;
    }

    /** URL of a served patch file, for an "apatch" push. */
    public String patchUrl() {
        return fileUrl("fix-1.apatch");
    }

    // ---------------------------------------------------------------- model

    /** Gson names the JSON keys after these fields (those of the app's UserBean, ProfitBean, CouponBean). */
    private static final class User {
        String mobile, openid3, unionid, teacherID, name, sex, headImgUrl, hospital, section, jobTitle,
                jobSchedule, goodAt, personIntro, idCardNum = "", balance = "0.00", FansNum = "0",
                idCardImgFileName, idCardImgFileNameF, jobCardImgFileName, licenceImgFileName, infoImgFileName,
                bankName = "", bankCardNum = "";
        int ttkHospitalID, totalCouponNum, receiveNum, couponMoney = -1, donation;
        transient List<Integer> orgIDs = new ArrayList<>();
        transient List<Cashout> cashouts = new ArrayList<>();
    }

    /** Fields of the app's MultipleMainItem. */
    private static final class Talk {
        int eventID, ttkTeacherID, belongTo, ttkHospitalID, ttkOrgID, status, joinedUserNumber, questionUser,
                questionNum, eventQuestion;
        String title, des, cover, eventDate, diffDay, belongToName, priceTotal;
        double priceOriginal, priceBegin, priceEnd;
        List<Named> tags = new ArrayList<>();
        transient boolean submitted, deleted;
        transient List<Chat> clips = new ArrayList<>();
    }

    /** Fields of the app's TTKDetailBean: type 2 is a voice clip, 1 a picture of the clip before it. */
    private static final class Chat {
        int chatID, eventID, teacherID, type, contentLength;
        String publishDate, flagDeleted = "0", fileName;
        transient List<Chat> images = new ArrayList<>();
    }

    /** Fields of the app's DealBean; replyStatus 0 pending, 1 replied, 2 ignored. */
    private static final class Question {
        int audienceID, chatID, eventID, teacherUID, contentLength, replyID, replyStatus, transStatus,
                transTaskID, voiceLength;
        String audienceName, audienceHeadimgurl, content, fileName, mediaID, eventTitle, diffDay, voiceUrl;
        transient LocalDateTime asked;
    }

    private static final class Named {
        int id;
        String name;

        Named(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private static final class Cashout {
        String title, date, money;

        Cashout(String title, String date, String money) {
            this.title = title;
            this.date = date;
            this.money = money;
        }
    }

    /** A reply with success false and this message. */
    private static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        tags.addAll(Arrays.asList(new Named(1, "心理健康"), new Named(2, "育儿"), new Named(3, "营养"),
                new Named(4, "康复"), new Named(5, "慢病管理")));
        hospitals.addAll(Arrays.asList(new Named(2, "示例医院"), new Named(3, "第二示例医院")));
        orgs.addAll(Arrays.asList(new Named(5, "示例健康协会"), new Named(6, "社区健康讲堂")));
        Color[] colors = {new Color(0xFF9A14), new Color(0x3F88C5), new Color(0x44AF69), new Color(0xA23B72)};
        for (int i = 1; i <= 4; i++) {
            files.put("default" + i + ".png", labelPng(640, 360, colors[i - 1], "COVER " + i));
            defaultImages.add(fileUrl("default" + i + ".png"));
        }
        files.put("avatar.png", labelPng(200, 200, new Color(0x888888), "T"));
        files.put("picture.png", labelPng(640, 480, new Color(0x2E4057), "SLIDE"));
        files.put("clip5.wav", wav(5));
        files.put("clip8.wav", wav(8));
        files.put("fix-1.apatch", "apatch stand-in body".getBytes(StandardCharsets.UTF_8));

        User zhang = user("13800000000", "OPENID3_PLACEHOLDER", "43", "张三", "1", "示例医院");
        zhang.unionid = "unionid-wx-43";
        zhang.section = "心内科";
        zhang.jobTitle = "主治医师";
        zhang.goodAt = "高血压、冠心病";
        zhang.personIntro = "从事心血管内科临床工作十年。";
        zhang.FansNum = "256";
        zhang.balance = "128.50";
        zhang.bankName = "工商银行";
        zhang.bankCardNum = "6222020200001234";
        zhang.idCardNum = "110101199001011234";
        zhang.totalCouponNum = 100;
        zhang.receiveNum = 36;
        zhang.orgIDs.addAll(Arrays.asList(5, 6));
        for (int i = 1; i <= 12; i++) {
            zhang.cashouts.add(new Cashout("提现到工商银行(1234)", LocalDateTime.now().minusMonths(i).format(MINUTE), "50.00"));
        }
        User li = user("13800000002", "openid3-lisi", "44", "李四", "2", "第二示例医院");
        li.section = "儿科";
        user("13900000000", "openid3-wangwu", null, null, null, null);

        Talk published = talk(zhang, "高血压的日常管理", 3, true, 1);
        published.joinedUserNumber = 120;
        clip(published, "clip5.wav", 5).images.add(chat(published, 1, fileUrl("picture.png"), 0));
        clip(published, "clip8.wav", 8);
        clip(talk(zhang, "儿童营养小课堂", 5, true, 0), "clip5.wav", 5);
        clip(talk(zhang, "睡眠与情绪", 7, true, 2), "clip8.wav", 8);
        talk(zhang, "康复训练入门", 10, false, 0);

        question(published, "王女士", "血压高的时候还能运动吗？", 0, 1);
        question(published, "李先生", "降压药需要一直吃吗？", 0, 2);
        question(published, "赵同学", "家里老人早上血压偏高怎么办？", 0, 0);
        question(published, "孙女士", "高血压饮食要注意什么？", 1, 3).voiceUrl = fileUrl("clip8.wav");
        question(published, "周先生", "讲座什么时候开始？", 2, 4);
    }

    private User user(String mobile, String openid3, String teacherID, String name, String sex, String hospital) {
        User u = new User();
        u.mobile = mobile;
        u.openid3 = openid3;
        u.teacherID = teacherID;
        u.name = name;
        u.sex = sex;
        u.hospital = hospital;
        u.ttkHospitalID = hospitalId(hospital);
        u.headImgUrl = teacherID == null ? null : fileUrl("avatar.png");
        users.put(mobile, u);
        return u;
    }

    private Talk talk(User t, String title, int daysAhead, boolean submitted, int status) {
        Talk k = new Talk();
        k.eventID = nextTalk++;
        k.ttkTeacherID = Integer.parseInt(t.teacherID);
        k.title = title;
        k.des = title + "：讲解要点与常见问题。";
        k.cover = defaultImages.get(k.eventID % 4);
        k.eventDate = LocalDateTime.now().plusDays(daysAhead).withHour(19).withMinute(30).format(MINUTE);
        k.belongTo = 1;
        k.belongToName = "个人";
        k.priceOriginal = k.priceBegin = k.priceEnd = 9.9;
        k.priceTotal = "9.9";
        k.questionUser = 1;
        k.tags.add(tags.get(k.eventID % 5));
        k.submitted = submitted;
        k.status = status;
        talks.put(k.eventID, k);
        return k;
    }

    private Chat clip(Talk k, String file, int seconds) {
        Chat c = chat(k, 2, fileUrl(file), seconds);
        k.clips.add(c);
        return c;
    }

    private Chat chat(Talk k, int type, String url, int seconds) {
        Chat c = new Chat();
        c.chatID = nextChat++;
        c.eventID = k.eventID;
        c.teacherID = k.ttkTeacherID;
        c.type = type;
        c.fileName = url;
        c.contentLength = seconds;
        c.publishDate = LocalDateTime.now().format(MINUTE);
        return c;
    }

    private Question question(Talk k, String audience, String content, int replyStatus, int daysAgo) {
        Question q = new Question();
        q.audienceID = nextId++;
        q.audienceName = audience;
        q.chatID = nextChat++;
        q.eventID = k.eventID;
        q.teacherUID = k.ttkTeacherID;
        q.content = content;
        q.replyStatus = replyStatus;
        q.asked = LocalDateTime.now().minusDays(daysAgo);
        if (replyStatus == 1) {
            q.replyID = nextId++;
            q.voiceLength = 8;
        }
        questions.add(q);
        return q;
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                byte[] body = files.get(path.substring(6));
                send(ex, body == null ? 404 : 200, contentType(path), body == null ? new byte[0] : body);
            } else if (path.equals("login/verifyCode")) {
                send(ex, 200, "image/png", captchaPng(captchaText(r.p("mobile"))));
            } else if (path.equals("ttk/couponQr")) {
                User t = teacherById(r.p("teacherID"));
                send(ex, t == null ? 404 : 200, "image/png", t == null ? new byte[0] : qrPng(t.teacherID + ":" + t.couponMoney));
            } else if (path.matches("ttk/(teacherview|preView|teacherPage|description)")) {
                String html = page(path, r);
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject reply;
                try {
                    reply = api(path, r);
                } catch (Fail f) {
                    reply = reply(false, f.getMessage(), null);
                }
                send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8",
                        gson.toJson(reply == null ? reply(false, "no such path: " + path, null) : reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Query, url-encoded form and multipart parameters of one request, plus its uploaded files. */
    private static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        final HttpExchange ex;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            form(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            InputStream in = ex.getRequestBody();
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            byte[] body = buf.toByteArray();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher boundary = Pattern.compile("(?i)boundary=\"?([^\";]+)").matcher(type);
            if (type.toLowerCase().startsWith("multipart/") && boundary.find()) {
                multipart(body, boundary.group(1));
            } else {
                form(new String(body, StandardCharsets.ISO_8859_1));
            }
        }

        /** Pairs split on '&' and also on a second '?' (a path's own "?v=1.0" plus appended parameters). */
        private void form(String s) throws IOException {
            if (s == null) {
                return;
            }
            for (String pair : s.split("[&?]")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
                int start = pos + delim.length + 2;
                int next = indexOf(body, delim, start);
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (name.find()) {
                    if (file.find()) {
                        files.put(name.group(1), new Upload(file.group(1), data));
                    } else {
                        params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = from; i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        /** The parameter, or "" when absent. */
        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        boolean has(String name) {
            return params.containsKey(name);
        }

        /** A credential header (X_REST_*), also accepted as a parameter of the same name. */
        String cred(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v != null ? v : p(name);
        }
    }

    private static final class Upload {
        final String name;
        final byte[] data;

        Upload(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    // ---------------------------------------------------------------- API

    private JsonObject api(String path, Req r) {
        switch (path) {
            case "login/apiGetVerifyStatus":
                return reply(captchaRequired, captchaRequired ? "请输入图形验证码" : "", null);
            case "user/generateCode":
                return sendCode(r, "SMS");
            case "user/generateVoice":
                return sendCode(r, "voice");
            case "ttk/login":
                return login(r);
            case "sns/userinfo":
                return wxUserInfo(r);
            case "ttk/unionidLogin":
                return unionidLogin(r);
            case "ttk/saveTeacherInfo":
                return saveTeacherInfo(r);
            case "ttk/androidVersion":
                return androidVersion();
            case "ttk/getTtkTags":
                return reply(true, "", tags);
            case "ttk/defaulteventImage":
                return reply(true, "", defaultImages);
            default:
                break;
        }
        User t = null;
        if (path.startsWith("ttk/")) {
            t = users.get(r.cred("X_REST_USERNAME"));
            if (t == null || t.teacherID == null || !t.openid3.equals(r.cred("X_REST_PASSWORD"))) {
                throw new Fail("登录已失效，请重新登录");
            }
        }
        switch (path) {
            case "ttk/GetTeacherInfo":
                return teacherInfo(t);
            case "ttk/updateTeacher":
                return updateTeacher(t, r);
            case "ttk/updateMobile":
                return updateMobile(t, r);
            case "ttk/uploadHeadimg":
                t.headImgUrl = fileUrl(store(r, "PhotoSingle[img]"));
                return reply(true, t.headImgUrl, null);
            case "ttk/ttkList":
                return ttkList(t);
            case "ttk/createTtk":
            case "ttk/updateTtk":
                return saveTalk(t, r, path.equals("ttk/createTtk"));
            case "ttk/eventDeleted":
                talk(t, r.p("eventID")).deleted = true;
                return reply(true, "删除成功", null);
            case "ttk/uploadCover": {
                JsonObject o = reply(true, "上传成功", null);
                o.addProperty("fileName", fileUrl(store(r, "file")));
                return o;
            }
            case "ttk/getTeacher2Orgs":
                return teacherOrgs(t);
            case "ttk/uploadVoice":
                return uploadVoice(t, r);
            case "ttk/uploadImg":
                return uploadImg(t, r);
            case "ttk/updateTtkChat":
                return deleteChats(t, r);
            case "ttk/ttkDetail":
                return ttkDetail(t, r);
            case "ttk/submitTtk":
                return submitTtk(t, r);
            case "ttk/unReplyList":
            case "ttk/replyList":
                return reply(true, "", questionsOf(t, path.equals("ttk/unReplyList")));
            case "ttk/replyIgnore":
                pendingQuestion(t, r, false).replyStatus = 2;
                return reply(true, "已忽略", null);
            case "ttk/replyQuestion":
                return replyQuestion(t, r);
            case "ttk/coupon":
                return coupon(t);
            case "ttk/addCouponNum":
                return addCouponNum(t, r);
            case "ttk/updateCouponMoney":
                return updateCouponMoney(t, r);
            case "ttk/money":
                return money(t);
            case "ttk/cashout":
                return cashout(t);
            case "ttk/cashoutHistory":
                return cashoutHistory(t, r);
            case "ttk/setBankCard":
                return setBankCard(t, r);
            default:
                return null;
        }
    }

    private JsonObject reply(boolean success, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        }
        return o;
    }

    // ---- login, registration, profile

    private JsonObject sendCode(Req r, String channel) {
        String mobile = r.p("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        if (captchaRequired) {
            String expected = captchas.get(mobile);
            if (expected == null || !expected.equalsIgnoreCase(r.p("verify").trim())) {
                throw new Fail("图形验证码错误");
            }
            captchas.remove(mobile);
        }
        String code = String.format("%04d", random.nextInt(10000));
        liveCodes.put(mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("[BackendServer] " + channel + " code for " + mobile + ": " + code);
        return reply(true, "验证码已发送", null);
    }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(liveCodes.get(mobile))) {
            throw new Fail("验证码错误或已失效");
        }
        liveCodes.remove(mobile);
    }

    private JsonObject login(Req r) {
        String mobile = r.p("mobile");
        checkCode(mobile, r.p("checkCode"));
        User u = users.get(mobile);
        if (u == null) {
            u = user(mobile, "openid3-" + nextId++, null, null, null, null);
        }
        return loginReply(u);
    }

    /** A teacher gets data.teacher; anyone else type "teacher" with data.teacher.{mobile, openid3} (registration). */
    private JsonObject loginReply(User u) {
        JsonObject data = new JsonObject();
        data.add("teacher", userTree(u));
        if (u.teacherID != null) {
            return reply(true, "登录成功", data);
        }
        JsonObject o = reply(false, "您还不是讲师，请先注册", data);
        o.addProperty("type", "teacher");
        return o;
    }

    private JsonObject wxUserInfo(Req r) {
        JsonObject o = new JsonObject();
        String openid = r.p("openid");
        if (r.p("access_token").isEmpty() || openid.isEmpty()) {
            o.addProperty("errcode", 41001);
            o.addProperty("errmsg", "access_token missing");
            return o;
        }
        o.addProperty("openid", openid);
        o.addProperty("unionid", "unionid-" + openid);
        o.addProperty("nickname", "微信用户" + openid);
        o.addProperty("sex", 1);
        o.addProperty("province", "Beijing");
        o.addProperty("city", "Beijing");
        o.addProperty("country", "CN");
        o.addProperty("headimgurl", fileUrl("avatar.png"));
        return o;
    }

    private JsonObject unionidLogin(Req r) {
        for (User u : users.values()) {
            if (!r.p("unionid").isEmpty() && r.p("unionid").equals(u.unionid)) {
                return loginReply(u);
            }
        }
        throw new Fail("该微信未绑定账号，请使用手机号登录");
    }

    private JsonObject saveTeacherInfo(Req r) {
        User u = users.get(r.cred("X_REST_USERNAME"));
        if (u == null || !u.openid3.equals(r.cred("X_REST_PASSWORD"))) {
            throw new Fail("用户不存在，请重新登录");
        }
        if (u.teacherID != null) {
            throw new Fail("您已经是讲师了");
        }
        if (r.p("name").trim().isEmpty() || !r.p("sex").matches("[12]") || r.p("hospital").trim().isEmpty()) {
            throw new Fail("请填写姓名、性别和所在单位");
        }
        u.name = r.p("name").trim();
        u.sex = r.p("sex");
        u.hospital = r.p("hospital").trim();
        u.ttkHospitalID = hospitalId(u.hospital);
        u.section = r.p("section");
        u.personIntro = r.p("personIntro");
        u.jobTitle = r.p("jobTitle");
        u.goodAt = r.p("goodAt");
        u.jobSchedule = r.p("jobSchedule");
        u.idCardImgFileName = r.files.containsKey("idCardImgFileName") ? store(r, "idCardImgFileName") : null;
        u.idCardImgFileNameF = r.files.containsKey("idCardImgFileNameF") ? store(r, "idCardImgFileNameF") : null;
        u.jobCardImgFileName = r.files.containsKey("jobCardImgFileName") ? store(r, "jobCardImgFileName") : null;
        u.licenceImgFileName = r.files.containsKey("licenceImgFileName") ? store(r, "licenceImgFileName") : null;
        u.infoImgFileName = r.files.containsKey("infoImgFileName") ? store(r, "infoImgFileName") : null;
        u.headImgUrl = fileUrl("avatar.png");
        u.teacherID = String.valueOf(nextId++);
        JsonObject data = new JsonObject();
        data.add("teacher", userTree(u));
        return reply(true, "注册成功", data);
    }

    /** The user as JSON, with the counts computed now. */
    private JsonObject userTree(User u) {
        JsonObject j = gson.toJsonTree(u).getAsJsonObject();
        if (u.teacherID != null) {
            j.addProperty("QuestionsNum", String.valueOf(questionsOf(u, true).size() + questionsOf(u, false).size()));
            j.addProperty("EventsNum", String.valueOf(talksOf(u).size()));
        }
        return j;
    }

    private JsonObject teacherInfo(User t) {
        JsonObject j = userTree(t);
        j.addProperty("fansNum", t.FansNum);
        j.addProperty("pendingNum", questionsOf(t, true).size());
        j.addProperty("alreadyNum", questionsOf(t, false).size());
        return reply(true, "", j);
    }

    private JsonObject updateTeacher(User t, Req r) {
        int changed = 0;
        for (String field : new String[]{"jobTitle", "hospital", "section", "goodAt", "personIntro"}) {
            if (r.has(field)) {
                String value = r.p(field).trim();
                if (value.isEmpty()) {
                    throw new Fail("内容不能为空");
                }
                try {
                    User.class.getDeclaredField(field).set(t, value);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                changed++;
            }
        }
        if (changed == 0) {
            throw new Fail("没有要修改的内容");
        }
        t.ttkHospitalID = hospitalId(t.hospital);
        return reply(true, "修改成功", null);
    }

    private JsonObject updateMobile(User t, Req r) {
        String mobile = r.p("mobile");
        if (!mobile.matches("1\\d{10}") || mobile.equals(t.mobile)) {
            throw new Fail("请输入新的手机号");
        }
        if (users.containsKey(mobile)) {
            throw new Fail("该手机号已被其他账号使用");
        }
        checkCode(mobile, r.p("checkCode"));
        users.remove(t.mobile);
        t.mobile = mobile;
        users.put(mobile, t);
        return reply(true, "手机号修改成功", null);
    }

    private JsonObject androidVersion() {
        String apk = "jkt-" + latestVersion + ".apk";
        if (!files.containsKey(apk)) {
            files.put(apk, ("PK\u0003\u0004 stand-in apk, version " + latestVersion).getBytes(StandardCharsets.ISO_8859_1));
        }
        JsonObject d = new JsonObject();
        d.addProperty("version", latestVersion);
        d.addProperty("versionName", "1." + (latestVersion - 1));
        d.addProperty("url", fileUrl(apk));
        d.addProperty("des", "版本 " + latestVersion + "：修复问题，提升稳定性");
        return reply(true, "", d);
    }

    // ---- talks

    private List<Talk> talksOf(User t) {
        List<Talk> out = new ArrayList<>();
        for (Talk k : talks.values()) {
            if (!k.deleted && String.valueOf(k.ttkTeacherID).equals(t.teacherID)) {
                out.add(k);
            }
        }
        return out;
    }

    private Talk talk(User t, String eventID) {
        Talk k = talks.get(parseInt(eventID, "eventID"));
        if (k == null || k.deleted || !String.valueOf(k.ttkTeacherID).equals(t.teacherID)) {
            throw new Fail("直播不存在");
        }
        return k;
    }

    /** Sections as the main screen reads them; a section with no talks is left out, and data with no talks at all. */
    private JsonObject ttkList(User t) {
        Map<String, List<Talk>> sections = new LinkedHashMap<>();
        for (String s : new String[]{"noUploadEvents", "uploadingEvents", "myEvents"}) {
            sections.put(s, new ArrayList<Talk>());
        }
        for (Talk k : talksOf(t)) {
            int asked = 0;
            for (Question q : questions) {
                asked += q.eventID == k.eventID ? 1 : 0;
            }
            k.questionNum = k.eventQuestion = asked;
            long days = ChronoUnit.DAYS.between(LocalDateTime.now().toLocalDate(), LocalDateTime.parse(k.eventDate, MINUTE).toLocalDate());
            k.diffDay = days > 0 ? "还有" + days + "天" : days == 0 ? "今天开讲" : "已结束";
            sections.get(!k.submitted ? "noUploadEvents" : k.status == 1 ? "myEvents" : "uploadingEvents").add(k);
        }
        JsonObject data = new JsonObject();
        for (Map.Entry<String, List<Talk>> e : sections.entrySet()) {
            if (!e.getValue().isEmpty()) {
                data.add(e.getKey(), gson.toJsonTree(e.getValue()));
            }
        }
        return reply(true, "", data.size() == 0 ? null : data);
    }

    private JsonObject saveTalk(User t, Req r, boolean create) {
        Talk k = create ? new Talk() : talk(t, r.p("eventID"));
        String title = r.p("title").trim();
        if (title.isEmpty() || title.length() > 20) {
            throw new Fail("标题不能为空且不超过20字");
        }
        if (r.p("des").trim().isEmpty()) {
            throw new Fail("请填写直播介绍");
        }
        if (!files.containsKey(r.p("imageFileName"))) {
            throw new Fail("请选择封面");
        }
        LocalDateTime when;
        double price;
        try {
            when = LocalDateTime.parse(r.p("eventDate"), MINUTE);
            price = Double.parseDouble(r.p("priceOriginal"));
        } catch (RuntimeException e) {
            throw new Fail("开播时间或价格格式错误");
        }
        if (price < 0) {
            throw new Fail("价格不能为负");
        }
        int belongTo = parseInt(r.p("belongTo"), "belongTo"), id = parseInt(r.p("belongToID"), "belongToID");
        String belongName = belongTo == 1 ? "个人"
                : belongTo == 2 && id > 0 && id == t.ttkHospitalID ? t.hospital
                : belongTo == 3 && t.orgIDs.contains(id) ? named(orgs, id).name : null;
        if (belongName == null) {
            throw new Fail("请选择所属机构");
        }
        List<Named> chosen = new ArrayList<>();
        try {
            for (int tagID : gson.fromJson(r.p("tagIDs"), int[].class)) {
                chosen.add(named(tags, tagID));
            }
        } catch (RuntimeException e) {
            throw new Fail("标签不正确");
        }
        if (chosen.isEmpty() || chosen.contains(null)) {
            throw new Fail("请选择标签");
        }
        k.title = title;
        k.des = r.p("des").trim();
        k.cover = fileUrl(r.p("imageFileName"));
        k.eventDate = when.format(MINUTE);
        k.priceOriginal = k.priceBegin = k.priceEnd = price;
        k.priceTotal = BigDecimal.valueOf(price).stripTrailingZeros().toPlainString();
        k.belongTo = belongTo;
        k.belongToName = belongName;
        k.ttkHospitalID = belongTo == 2 ? id : 0;
        k.ttkOrgID = belongTo == 3 ? id : 0;
        k.questionUser = "1".equals(r.p("questions")) ? 1 : 0;   // the edit screen reads it as "questions allowed"
        k.tags = chosen;
        if (create) {
            k.eventID = nextTalk++;
            k.ttkTeacherID = Integer.parseInt(t.teacherID);
            talks.put(k.eventID, k);
        }
        JsonObject d = new JsonObject();
        d.addProperty("eventID", k.eventID);
        return reply(true, create ? "创建成功" : "修改成功", d);
    }

    private JsonObject teacherOrgs(User t) {
        List<Named> mine = new ArrayList<>();
        for (int id : t.orgIDs) {
            mine.add(named(orgs, id));
        }
        JsonObject o = reply(true, "", mine);
        o.addProperty("status", t.ttkHospitalID > 0 ? "1" : "0");
        o.addProperty("ttkHospitalID", t.ttkHospitalID);
        return o;
    }

    private JsonObject uploadVoice(User t, Req r) {
        Talk k = talk(t, r.p("eventID"));
        String name = store(r, "file");
        Chat c = clip(k, name, seconds(files.get(name)));
        JsonObject d = new JsonObject();
        d.addProperty("chatID", c.chatID);
        d.addProperty("filePath", c.fileName);
        d.addProperty("length", c.contentLength);
        return reply(true, "上传成功", d);
    }

    private JsonObject uploadImg(User t, Req r) {
        Talk k = talk(t, r.p("eventID"));
        Chat voice = clipOf(k, parseInt(r.p("chatID"), "chatID"));
        if (voice == null) {
            throw new Fail("录音片段不存在");
        }
        Chat img = chat(k, 1, fileUrl(store(r, "file")), 0);
        voice.images.add(img);
        JsonObject d = new JsonObject();
        d.addProperty("filePath", img.fileName);
        d.addProperty("chatID", img.chatID);
        return reply(true, "上传成功", d);
    }

    private Chat clipOf(Talk k, int chatID) {
        for (Chat c : k.clips) {
            if (c.chatID == chatID) {
                return c;
            }
        }
        return null;
    }

    /** updateTtkChat: removes the listed clips and pictures (a removed clip takes its pictures along). */
    private JsonObject deleteChats(User t, Req r) {
        final List<Integer> ids = new ArrayList<>();
        try {
            for (int id : gson.fromJson(r.p("chatID"), int[].class)) {
                ids.add(id);
            }
        } catch (RuntimeException e) {
            throw new Fail("参数错误: chatID");
        }
        int removed = 0;
        for (Talk k : talksOf(t)) {
            for (Chat v : k.clips) {
                int before = v.images.size();
                v.images.removeIf(i -> ids.contains(i.chatID));
                removed += before - v.images.size();
            }
            int before = k.clips.size();
            k.clips.removeIf(v -> ids.contains(v.chatID));
            removed += before - k.clips.size();
        }
        if (removed == 0) {
            throw new Fail("片段不存在");
        }
        return reply(true, "删除成功", null);
    }

    private JsonObject ttkDetail(User t, Req r) {
        List<Chat> out = new ArrayList<>();
        for (Chat v : talk(t, r.p("eventID")).clips) {
            out.add(v);
            out.addAll(v.images);
        }
        return reply(true, "", out);
    }

    /** chats = [{"voice":{"chatID":4},"image":[{"chatID":11}]}, ...]: the final order; the talk goes to review. */
    private JsonObject submitTtk(User t, Req r) {
        Talk k = talk(t, r.p("eventID"));
        Map<Integer, Chat> images = new HashMap<>();
        for (Chat v : k.clips) {
            for (Chat i : v.images) {
                images.put(i.chatID, i);
            }
        }
        List<Chat> order = new ArrayList<>();
        List<List<Chat>> pictures = new ArrayList<>();
        try {
            for (JsonElement e : new JsonParser().parse(r.p("chats")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Chat v = clipOf(k, o.getAsJsonObject("voice").get("chatID").getAsInt());
                List<Chat> mine = new ArrayList<>();
                JsonArray imgs = o.has("image") ? o.getAsJsonArray("image") : new JsonArray();
                for (JsonElement i : imgs) {
                    mine.add(images.get(i.getAsJsonObject().get("chatID").getAsInt()));
                }
                if (v == null || mine.contains(null)) {
                    throw new Fail("片段不存在");
                }
                order.add(v);
                pictures.add(mine);
            }
        } catch (Fail f) {
            throw f;
        } catch (RuntimeException e) {
            throw new Fail("提交内容格式错误");
        }
        if (order.isEmpty()) {
            throw new Fail("请先录音");
        }
        for (int i = 0; i < order.size(); i++) {
            order.get(i).images = pictures.get(i);
        }
        k.clips = order;
        k.submitted = true;
        k.status = 0;
        return reply(true, "提交成功，等待审核", null);
    }

    // ---- questions

    private List<Question> questionsOf(User t, boolean pending) {
        List<Question> out = new ArrayList<>();
        for (Question q : questions) {
            Talk k = talks.get(q.eventID);
            if (String.valueOf(q.teacherUID).equals(t.teacherID) && !k.deleted && (q.replyStatus == 0) == pending) {
                q.eventTitle = k.title;
                long days = ChronoUnit.DAYS.between(q.asked.toLocalDate(), LocalDateTime.now().toLocalDate());
                q.diffDay = days == 0 ? "今天" : days + "天前";
                out.add(q);
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** orIgnored: an ignored question counts too (the app lets one be answered again). */
    private Question pendingQuestion(User t, Req r, boolean orIgnored) {
        int chatID = parseInt(r.p("chatID"), "chatID");
        List<Question> open = questionsOf(t, true);
        if (orIgnored) {
            open.addAll(questionsOf(t, false));
        }
        for (Question q : open) {
            if (q.chatID == chatID && q.replyStatus != 1) {
                return q;
            }
        }
        throw new Fail("问题不存在或已处理");
    }

    private JsonObject replyQuestion(User t, Req r) {
        Question q = pendingQuestion(t, r, true);
        if (q.eventID != parseInt(r.p("eventID"), "eventID")) {
            throw new Fail("问题不属于该直播");
        }
        q.voiceLength = seconds(r.files.containsKey("file") ? r.files.get("file").data : new byte[0]);
        q.voiceUrl = fileUrl(store(r, "file"));
        q.replyID = nextId++;
        q.replyStatus = 1;
        JsonObject d = new JsonObject();
        d.addProperty("replyID", q.replyID);
        d.addProperty("chatID", q.chatID);
        d.addProperty("voiceUrl", q.voiceUrl);
        d.addProperty("voiceLength", q.voiceLength);
        return reply(true, "回复成功", d);
    }

    // ---- tickets and wallet

    private JsonObject coupon(User t) {
        JsonObject d = new JsonObject();
        d.addProperty("imgurl", base + "ttk/couponQr?teacherID=" + t.teacherID);
        d.addProperty("totalCouponNum", String.valueOf(t.totalCouponNum));
        d.addProperty("receiveNum", String.valueOf(t.receiveNum));
        d.addProperty("remainingNum", String.valueOf(t.totalCouponNum - t.receiveNum));
        d.addProperty("couponMoney", t.couponMoney);
        d.addProperty("donation", t.donation);
        return reply(true, "", d);
    }

    private JsonObject addCouponNum(User t, Req r) {
        int n;
        try {
            n = Integer.parseInt(r.p("addNumber").trim());
        } catch (NumberFormatException e) {
            n = 0;
        }
        if (n <= 0 || n > 10000) {
            throw new Fail("请输入1到10000之间的张数");
        }
        t.totalCouponNum += n;
        return reply(true, "设置成功", null);
    }

    private JsonObject updateCouponMoney(User t, Req r) {
        int money = parseInt(r.p("couponMoney"), "couponMoney"), donation = parseInt(r.p("donation"), "donation");
        if (money < -1 || money > 1 || donation < 0 || donation > 1) {
            throw new Fail("参数错误");
        }
        if (donation == 1 && money == 0) {
            throw new Fail("开启捐赠时不能设置为免费");
        }
        t.couponMoney = money;
        t.donation = donation;
        return reply(true, "修改成功", null);
    }

    private JsonObject money(User t) {
        JsonObject d = new JsonObject();
        d.addProperty("balance", t.balance);
        d.addProperty("bankCardNum", t.bankCardNum);
        d.addProperty("bankName", t.bankName);
        d.addProperty("name", t.name);
        d.addProperty("idCardNum", t.idCardNum);
        return reply(true, "", d);
    }

    private JsonObject cashout(User t) {
        BigDecimal balance = new BigDecimal(t.balance);
        if (t.bankCardNum.isEmpty()) {
            throw new Fail("请先绑定银行卡");
        }
        if (balance.signum() <= 0) {
            throw new Fail("余额不足，无法提现");
        }
        String tail = t.bankCardNum.substring(Math.max(0, t.bankCardNum.length() - 4));
        t.cashouts.add(0, new Cashout("提现到" + t.bankName + "(" + tail + ")", LocalDateTime.now().format(MINUTE), balance.toPlainString()));
        t.balance = "0.00";
        return reply(true, "提现申请已提交，预计1-3个工作日到账", null);
    }

    private JsonObject cashoutHistory(User t, Req r) {
        int page = r.has("page") ? parseInt(r.p("page"), "page") : 1;
        int from = Math.max(0, page - 1) * PAGE_SIZE;
        List<Cashout> all = t.cashouts;
        return reply(true, "", all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size())));
    }

    private JsonObject setBankCard(User t, Req r) {
        String card = r.p("bankCardNum").replace(" ", "");
        if (r.p("bankName").trim().isEmpty() || !card.matches("\\d{12,19}")) {
            throw new Fail("请输入开户银行和正确的银行卡号");
        }
        t.bankName = r.p("bankName").trim();
        t.bankCardNum = card;
        return reply(true, "银行卡绑定成功", null);
    }

    // ---------------------------------------------------------------- helpers

    private int parseInt(String s, String name) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数错误: " + name);
        }
    }

    private static Named named(List<Named> list, int id) {
        for (Named n : list) {
            if (n.id == id) {
                return n;
            }
        }
        return null;
    }

    private int hospitalId(String name) {
        for (Named h : hospitals) {
            if (h.name.equals(name)) {
                return h.id;
            }
        }
        return 0;
    }

    private User teacherById(String id) {
        for (User u : users.values()) {
            if (u.teacherID != null && u.teacherID.equals(id)) {
                return u;
            }
        }
        return null;
    }

    private String fileUrl(String name) {
        return base + "files/" + name;
    }

    /** Keeps an uploaded file; returns the name it is served under. */
    private String store(Req r, String field) {
        Upload u = r.files.get(field);
        if (u == null || u.data.length == 0) {
            throw new Fail("请选择要上传的文件");
        }
        int dot = u.name.lastIndexOf('.');
        String name = "f" + nextId++ + (dot < 0 ? ".bin" : u.name.substring(dot).toLowerCase());
        files.put(name, u.data);
        return name;
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp3": return "audio/mpeg";
            case "wav": return "audio/wav";
            case "amr": return "audio/amr";
            case "apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }

    /** Duration in whole seconds of a WAV or (constant bit rate) MP3 body. */
    private static int seconds(byte[] d) {
        if (d.length > 44 && new String(d, 0, 4, StandardCharsets.ISO_8859_1).equals("RIFF")) {
            int byteRate = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN).getInt(28);
            return Math.max(1, Math.round((d.length - 44) / (float) Math.max(1, byteRate)));
        }
        int i = 0;
        if (d.length > 10 && d[0] == 'I' && d[1] == 'D' && d[2] == '3') {
            i = 10 + ((d[6] & 0x7f) << 21 | (d[7] & 0x7f) << 14 | (d[8] & 0x7f) << 7 | (d[9] & 0x7f));
        }
        for (; i + 2 < d.length; i++) {
            int version = (d[i + 1] >> 3) & 3, index = (d[i + 2] >> 4) & 15;
            if ((d[i] & 0xff) == 0xff && (d[i + 1] & 0xe0) == 0xe0 && ((d[i + 1] >> 1) & 3) == 1
                    && version != 1 && index > 0 && index < 15) {
                int kbps = (version == 3 ? MP3_V1 : MP3_V2)[index];
                return Math.max(1, Math.round((d.length - i) * 8f / (kbps * 1000)));
            }
        }
        return d.length == 0 ? 0 : Math.max(1, d.length / 16000);
    }

    /** Silence, 8 kHz 8-bit mono. */
    private static byte[] wav(int seconds) {
        int n = 8000 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.ISO_8859_1)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.ISO_8859_1))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes(StandardCharsets.ISO_8859_1)).putInt(n);
        while (b.hasRemaining()) {
            b.put((byte) 128);
        }
        return b.array();
    }

    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Draws s centred on (cx, cy). */
    private static void text(Graphics2D g, String s, int cx, int cy, int size) {
        try {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
            FontMetrics m = g.getFontMetrics();
            g.drawString(s, cx - m.stringWidth(s) / 2, cy + (m.getAscent() - m.getDescent()) / 2);
        } catch (Throwable noFonts) {
            // a machine without fonts still gets the image, without its text
        }
    }

    private static byte[] labelPng(int w, int h, Color bg, String label) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        text(g, label, w / 2, h / 2, h / 4);
        g.dispose();
        return png(img);
    }

    private byte[] captchaPng(String code) {
        BufferedImage img = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 120, 48);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(0xFFFFFF)));
            g.drawLine(random.nextInt(120), random.nextInt(48), random.nextInt(120), random.nextInt(48));
        }
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
            text(g, code.substring(i, i + 1), 20 + i * 27, 24 + random.nextInt(8) - 4, 28);
        }
        g.dispose();
        return png(img);
    }

    /** A QR-like picture (finder squares plus modules seeded by the text); not a decodable QR code. */
    private static byte[] qrPng(String seed) {
        int n = 25, s = 8;
        BufferedImage img = new BufferedImage((n + 4) * s, (n + 4) * s, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        Random r = new Random(seed.hashCode());
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                boolean left = x < 8, top = y < 8, right = x >= n - 8, bottom = y >= n - 8;
                boolean finder = (left || right) && top || left && bottom;
                int fx = left ? x : x - (n - 7), fy = top ? y : y - (n - 7);
                int d = Math.max(Math.abs(fx - 3), Math.abs(fy - 3));
                if (finder ? d <= 3 && d != 2 : r.nextBoolean()) {
                    g.fillRect((x + 2) * s, (y + 2) * s, s, s);
                }
            }
        }
        g.dispose();
        return png(img);
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The web pages the app opens: a teacher's page, a talk's preview, the recording tutorial. */
    private String page(String path, Req r) {
        StringBuilder b = new StringBuilder();
        if (path.equals("ttk/teacherPage")) {
            User t = teacherById(r.p("id"));
            if (t == null) {
                return null;
            }
            b.append("<h1>").append(esc(t.name)).append("</h1><p>").append(esc(t.hospital)).append(' ')
                    .append(esc(t.section)).append(' ').append(esc(t.jobTitle)).append("</p><p>")
                    .append(esc(t.personIntro)).append("</p><ul>");
            for (Talk k : talksOf(t)) {
                if (k.submitted && k.status == 1) {
                    b.append("<li>").append(esc(k.title)).append(" · ").append(esc(k.eventDate)).append("</li>");
                }
            }
            b.append("</ul>");
        } else if (path.equals("ttk/description")) {
            b.append("<h1>如何快速录制一场直播？</h1><ol><li>创建直播：填写标题、介绍、封面、时间、价格、机构和标签。</li>")
                    .append("<li>录音：按住录制，每段语音可配图片。</li><li>提交审核：审核通过后直播出现在“我的直播”。</li></ol>");
        } else {
            Talk k;
            try {
                k = talks.get(Integer.parseInt(r.p("id")));
            } catch (NumberFormatException e) {
                k = null;
            }
            if (k == null || k.deleted) {
                return null;
            }
            int secs = 0;
            for (Chat c : k.clips) {
                secs += c.contentLength;
            }
            b.append("<img src=\"").append(esc(k.cover)).append("\" width=\"100%\"><h1>").append(esc(k.title))
                    .append("</h1><p>").append(esc(k.eventDate)).append(" · ").append(esc(k.belongToName))
                    .append("</p><p>").append(esc(k.des)).append("</p><p>").append(k.clips.size()).append(" 段语音，共 ")
                    .append(secs).append(" 秒</p>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"></head><body>" + b + "</body></html>";
    }
}
