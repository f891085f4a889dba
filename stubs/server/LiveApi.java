// Stub server (replaces the app's servers, which can't be had): the live module's endpoints on live/.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Tables: live_rooms {id,livetype "liveNews"|"interactive",type,title,hitcount,logo,status,limited},
 * live_channels {id,name,isNotice,stream,hitcount,programDay[{isLive,sDate,sWeek,sYear,program[{name,sTime,
 * status 0 on air|1 past|2 coming,startTime,endTime,description}]}]}.
 */
public final class LiveApi {
    private LiveApi() {
    }

    public static void register(StubServer s) {
        Store db = s.store;
        s.on("live/newLiveList", r -> {
            JsonObject out = new JsonObject();
            out.add("liveNewsList", Store.array(db.list("live_rooms", "livetype", "liveNews")));
            out.add("liveList", Store.array(db.list("live_rooms", "livetype", "interactive")));
            out.add("programList", new JsonArray());
            return out;
        });
        s.on("live/programDetail", r -> {
            JsonObject ch = db.get("live_channels", r.get("proId"));
            if (ch == null) return Resp.error(202, "暂无节目");
            JsonObject program = new JsonObject();
            for (String f : new String[]{"id", "name", "isNotice"}) program.add(f, ch.get(f));
            JsonObject out = new JsonObject();
            out.add("program", program);
            out.add("programDay", ch.get("programDay"));
            return out;
        });
        s.on("live/programList", r -> db.list("live_channels"));
        s.on("live/playUrl", r -> {
            JsonObject ch = db.first("live_channels", "name", r.get("streamName"));
            if (ch == null) return Resp.error(404, "no such stream");
            String start = r.get("startTime", ""), end = r.get("endTime", "");
            String url = ch.get("stream").getAsString();
            return start.isEmpty() ? url : url + "?start=" + start + "&end=" + end;
        });
        s.on("live/recordView", r -> {
            JsonObject ch = db.get("live_channels", r.get("proId"));
            if (ch == null) return Resp.error(404, "no such channel");
            ch.addProperty("hitcount", ch.get("hitcount").getAsInt() + 1);
            return ch.get("hitcount");
        });
    }
}
