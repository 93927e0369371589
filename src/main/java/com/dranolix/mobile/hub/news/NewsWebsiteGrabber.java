/*
 * Downloads a news web page with Jsoup and pulls out up to five items. getNews fetches the HTML,
 * parse finds the first news list container, and the per-item getNews reads link, image, year and
 * date, title and text from fixed CSS classes. Missing elements leave fields null rather than
 * dropping the item, and a failed download yields an empty list.
 */
package com.dranolix.mobile.hub.news;

import com.dranolix.mobile.hub.log.KLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class NewsWebsiteGrabber {

    private static final String TAG = "NewsWebsiteParser";
    /**
     * Upper bound on items taken from the page, in page order.
     */
    public final static int NEWS_MAX_AMOUNT = 5;
    /**
     * Jsoup connect and read timeout in milliseconds.
     */
    private static final int TIMEOUT = 10000;

    /**
     * Never returns null; on IOException the stack trace is printed and an empty list comes back.
     */
    public List<NewsBean> getNews(final String url) {
        List<NewsBean> news = new ArrayList<NewsBean>();
        try {
            // Sends a GET with "query=Java" added as a request parameter, a browser-style Accept
            // header and user agent.
            Document doc = Jsoup.connect(url).data("query", "Java")
                    .header("Accept",
                            "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8")
                    .userAgent(
                            "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.31 (KHTML, like Gecko) Chrome/26.0.1410.64 Safari/537.31")
                    .timeout(TIMEOUT).get();
            news = parse(doc);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return news;
    }

    private List<NewsBean> parse(final Document doc) {
        List<NewsBean> news = new ArrayList<NewsBean>();
        if (doc != null) {
            KLog.d(TAG, doc.title());
            // Only the first element with id news-content-list is used.
            Elements listNews = doc.select("#news-content-list");
            if (listNews != null && listNews.size() > 0)
            {
                Element list = listNews.get(0);
                Elements listNewsElement = list.select(".news-content-new-container");

                if(listNewsElement != null && listNewsElement.size() > 0)
                {
                    // Stops at whichever comes first, the end of the items or NEWS_MAX_AMOUNT, so
                    // eight items yield ids 0 to 4.
                    for(int i = 0;i<listNewsElement.size() && i < NEWS_MAX_AMOUNT ;i++){
                        Element child = listNewsElement.get(i);
                        if(child !=null){
                            NewsBean newsBean = getNews(i,child);
                            if(newsBean!=null){
                                news.add(newsBean);
                            }
                        }
                    }
                }
            }
        }

        return news;
    }

    /**
     * Returns null only for a null element; otherwise a bean is always built, with null for any
     * part not found.
     */
    private NewsBean getNews(int id,Element child) {

        NewsBean newsBean = null;

        if(child == null)
        {
            return newsBean;
        }

        // Takes the first anchor anywhere in the item, so its href is the item's link.
        Element aLink = child.selectFirst("a");
        String link = null;
        if(aLink!=null) {
            link = aLink.attr("href");
        }

        Element newsContentNewImage = child.selectFirst(".news-content-new-image");
        Element newImg = null;
        String imageSrc = null;
        if(newsContentNewImage!=null) {
            newImg = newsContentNewImage.selectFirst("img");
            if(newImg!=null){
                imageSrc = newImg.attr("src");
            }
        }

        String date = null;
        String year = null;
        String title = null;
        String content = null;

        Element newsContentNewDescription = child.selectFirst(".news-content-new-description");

        if(newsContentNewDescription != null)
        {
            Element dateDiv = newsContentNewDescription.selectFirst(".date");

            if(dateDiv!=null){
                date = dateDiv.text();
                // Text "A | B" gives year "A" and date "B"; without exactly one '|', date keeps
                // the whole text and year stays null.
                String[] split = date.split("\\|");

                if(split.length == 2)
                {
                    year = split[0].trim();
                    date = split[1].trim();
                }
            }

            Element titleDiv = newsContentNewDescription.selectFirst(".title");

            if(titleDiv!=null){
                title = titleDiv.text();
            }
            Element contentDiv = newsContentNewDescription.selectFirst(".content");
            if(contentDiv!=null) {
                content = contentDiv.text();
            }
        }

        // The id is the item's position in the list, starting at zero.
        newsBean = new NewsBean();
        newsBean.setId(id);
        newsBean.setLink(link);
        newsBean.setImageSrc(imageSrc);
        newsBean.setDate(date);
        newsBean.setYear(year);
        newsBean.setTitle(title);
        newsBean.setContent(content);

        return newsBean;
    }
}
