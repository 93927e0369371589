/*
 * Downloads a web page with Jsoup and turns up to five event cards on it into EventBean objects.
 * The public getEvent(String) fetches the page with a fixed query parameter, browser-like headers
 * and a timeout, then passes the Document to parse. parse takes the first events-content-list
 * element and builds one bean per event container through the private getEvent(int, Element). A
 * missing element on the page leaves that field null, and a network error yields an empty list.
 */
package com.dranolix.mobile.hub.events;

import com.dranolix.mobile.hub.log.KLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class EventsWebsiteGrabber {
    private static final String TAG = "EventsWebsiteParser";
    /**
     * Milliseconds, as Jsoup's timeout expects, so 10000 means ten seconds.
     */
    private static final int TIMEOUT = 10000;
    /**
     * Caps how many containers parse reads; with the value 5 the ids run from 0 to 4.
     */
    public static final int EVENTS_MAX_AMOUNT = 5;

    /**
     * Returns null only for a null element; otherwise it always builds a bean, even when every
     * field stays null.
     */
    private EventBean getEvent(int id, Element event) {
        if (event == null)
            return null;

        String link = null;
        String imgSrc = null;
        String year = null;
        String date = null;
        String title = null;
        String content = null;

        // The first anchor anywhere in the container supplies the link, taken as the raw href
        // value without resolving it against the page URL.
        Element elementA = event.selectFirst("a");
        if (elementA != null) {
            link = elementA.attr("href");
        }

        Element elementImg = event.selectFirst(".events-content-event-image");
        if (elementImg != null) {
            Element elementInnerImg = elementImg.selectFirst("img");
            if (elementInnerImg != null) {
                imgSrc = elementInnerImg.attr("src");
            }
        }

        Element elementDescription = event.selectFirst(".events-content-event-description");
        if (elementDescription != null) {
            Element elementDate = elementDescription.selectFirst(".date");
            if (elementDate != null) {
                // Expected format: "year | date"
                String[] splittedDate = elementDate.text().split("\\|");
                // Exactly two parts are required: "A | B" gives year "A" and date "B", while "A |"
                // splits into one part because split drops trailing empty strings, which leaves
                // both null.
                if (splittedDate.length == 2) {
                    year = splittedDate[0].trim();
                    date = splittedDate[1].trim();
                }
            }

            Element elementTitle = elementDescription.selectFirst(".title");
            if (elementTitle != null) {
                title = elementTitle.text();
            }

            Element elementContent = elementDescription.selectFirst(".content");
            if (elementContent != null) {
                content = elementContent.text();
            }
        }


        EventBean eventBean = new EventBean();
        eventBean.setId(id);
        eventBean.setLink(link);
        eventBean.setImageSrc(imgSrc);
        eventBean.setYear(year);
        eventBean.setDate(date);
        eventBean.setTitle(title);
        eventBean.setContent(content);

        return eventBean;
    }
    private List<EventBean> parse(Document document){
        List<EventBean> events = new ArrayList<>();
        if (document != null) {
            KLog.d(TAG, document.title());
            Elements elements = document.select("#events-content-list");
            Element element;
            if (elements != null && elements.size() > 0){
                element = elements.get(0);
                Elements eventsList = element.select(".events-content-event-container");
                if (eventsList != null && eventsList.size() > 0) {
                    int i = 0;
                    // Stops at the smaller of the container count and the cap, so a list of eight
                    // containers yields indices 0 to 4.
                    while (i < eventsList.size() && i < EVENTS_MAX_AMOUNT) {
                        element = eventsList.get(i);
                        if (element != null) {
                            // The id is the container's position on the page, not a count of beans
                            // added so far.
                            EventBean currentEvent = getEvent(i, element);
                            if (currentEvent != null) {
                                events.add(currentEvent);
                            }
                        }
                        ++i;
                    }
                }
            }

        }

        return events;
    }

    public List<EventBean> getEvent(String url) {
        List<EventBean> events = new ArrayList<>();
        try {
            Document document = Jsoup.connect(url)
                    .data("query", "Java")
                    .header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8")
                    .userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.31 (KHTML, like Gecko) Chrome/26.0.1410.64 Safari/537.31")
                    .timeout(TIMEOUT)
                    .get();

            events = parse(document);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return events;
    }
}
