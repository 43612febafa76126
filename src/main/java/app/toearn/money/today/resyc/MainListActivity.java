/*
 * Shows a fixed, in-code list of money-earning tips as a vertical scrolling list. onCreate sets
 * the layout, then fills three parallel lists (titles, descriptions and image URLs) with one entry
 * per tip, in the same order. It then hands all three lists to a GalleryAdapter bound to the
 * layout's RecyclerView. initRecyclerView is called only at the end of initImageBitmaps, so the
 * adapter receives the lists already holding all eleven entries.
 */
package app.toearn.money.today.resyc;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import app.gallery.GalleryAdapter;
import app.toearn.money.today.R;

import java.util.ArrayList;

public class MainListActivity extends AppCompatActivity {
    /**
     * Log tag shared by every debug message in this activity.
     */
    private static final String TAG = "MainListActivity";

    /**
     * Titles, descriptions and image URLs are parallel lists: index i in each of the three belongs
     * to the same row, so an entry must be added to all three together and in the same position.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<String> descriptions = new ArrayList<>();
    public ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Runs the whole setup once per activity instance; each new instance starts with empty lists,
     * so a recreated activity does not duplicate entries.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initRecyclerView looks up the RecyclerView by id,
        // otherwise findViewById returns null and the setAdapter call fails.
        setContentView(R.layout.activity_cranker);

        Log.d(TAG, "onCreate: started.");

        initImageBitmaps();
    }

    /**
     * Adds no bitmaps: it appends the hard-coded image URL, title and description for each of the
     * eleven tips, then builds the list view. The image URLs are passed on only as strings.
     */
    private void initImageBitmaps(){
        Log.d(TAG, "initImageBitmaps: preparing bitmaps.");
        imageUrls.add("https://www.investopedia.com/thmb/ZVwqq11tTQm0iWU8hWFInrkJtqY=/735x0/money_with_ribbon-5bfc328f46e0fb0083c1bfee.jpg");
        titles.add("Open an Etsy store");
        descriptions.add("If you have a creative talent or skill – whether it’s creating art, sewing clothes, or making keepsakes – you can open an online store on Etsy com and sell your wares for some quick cash. With your own Etsy store, you’re left in charge of pricing and, ultimately, how much you make");
        imageUrls.add("https://www.abc.net.au/cm/rimage/10385942-16x9-xlarge.jpg");
        titles.add("Complete surveys");
        // The concatenation leaves this description ending in two newline characters, and they are
        // kept in the stored string.
        descriptions.add("Sites like Swagbucks and MyPoints com pay people to share their opinions on products or services, test mobile apps, or participate in market research. While the payday for these sites is modest, participating frequently can help you earn extra money in a short amount of time.\n" +
                "\n");
        imageUrls.add("https://images.financialexpress.com/2019/10/apy-pixabay660.jpg");
        titles.add("Search the Web");
        descriptions.add("Zoombucks com will pay you to use their online interface to search the web. To qualify, you need to be willing to download their search bar and use it for everyday Internet use. The only caveat that comes with this “gig” is that you might be paid in gift cards instead of cash. If you can parlay those gift cards into items you need to buy anyway – like groceries or gas – searching online can be a lucrative way to spend your free time.");

        imageUrls.add("https://static.businessworld.in/article/article_extra_large_image/1515495090_h1LMul_bond-funds-st-470.jpg");
        titles.add("Start a blog");
        descriptions.add("If you love writing and are passionate about a specific topic, starting a blog is a great way to launch a low-cost side business with little money out-of-pocket. All you need to get started is a domain name, some basic online support, and a head full of ideas to share");

        imageUrls.add("https://www.irishtimes.com/polopoly_fs/1.4042763.1570460006!/image/image.jpg_gen/derivatives/box_620_330/image.jpg");
        titles.add("Outline Your Essay");
        descriptions.add("The next step is to outline what you are going to write about. This means you want to essentially draw the skeleton of your paper. Writing an outline can help to ensure your paper is logical, well organized and flows properly."+
                "If you've been tasked with an argumentative essay, here's the best formula for an Argumentative Essay Outline."+
                        "Start by writing the thesis statement at the top, and then write a topic sentence for each paragraph below that. This means you should know exactly what each of your paragraphs is going to be about before you write them.");

        imageUrls.add("https://www.travelex.com/media/2540/36264675_m.jpg");
        titles.add("Publish an eBook");
        descriptions.add("You don’t need a traditional publisher and financial backing to publish your own book anymore. In fact, Amazon com makes it possible for you to publish your own eBook and sell it independently – with no financial investment on your part. And with Kindle eBook publishing, your book will appear on Kindle stores worldwide within 24-48 hours. Just be prepared to market it yourself on social media, your blog, or elsewhere if you expect to generate sales.");

        imageUrls.add("https://cdn.pixabay.com/photo/2016/04/25/23/53/euro-1353420_960_720.jpg");
        titles.add("Freelance");
        descriptions.add("If you have a passion for storytelling or a background in writing or editing, it’s possible to find freelance writing or editing work online. To search available job openings, check out sites like UpWork com and Problogger net. You can also check traditional job sites such as Indeed.com and enter “telecommute” or “anywhere” in the location field");

        imageUrls.add("https://i2-prod.manchestereveningnews.co.uk/incoming/article17062856.ece/ALTERNATES/s615/0_New-20-note-design.jpg");
        titles.add("Affiliate marketing");
        descriptions.add("If you’re active on social media and have a large following, you could parlay those connections into some fast cash with a comprehensive affiliate marketing strategy. By becoming an affiliate marketer, you’ll sell items through your own links tied to sites like Amazon com, ClickBank com, and Commission Junction.");

        imageUrls.add("https://www.incimages.com/uploaded_files/image/970x450/GettyImages-472322407-web_77030.jpg");
        titles.add("Online interpreter");
        descriptions.add("If you’re fluent in a foreign language, it makes sense to look for work as an online interpreter or translator. Depending on your individual skillset, you could find work translating blog posts or eBooks, transcribing recorded lessons or speeches for clients, or translating through Skype or another online video service. And, thanks to the increased use of foreign languages in the United States, getting started could really pay off. According to the Bureau of Labor Statistics, employment for interpreters and translators is expected to increase 17% nationally through 2026");

        imageUrls.add("https://www.moneycrashers.com/wp-content/uploads/2019/04/get-money-down-payment-house-1068x713.jpg");
        titles.add("Call center");
        descriptions.add("Because many call center jobs are location independent, finding work in this field is an easy way to earn some money from home. Dozens of sites list job openings for call-center representatives, including Freelancer com and SimplyHired com. Meanwhile, you should check local job listings for openings and opportunities as well.");

        imageUrls.add("https://www.nerdwallet.com/assets/blog/wp-content/uploads/2017/02/Small-Business-Grants-Where-to-Find-Free-Money-570x225.jpg");
        titles.add("Proofreader");
        descriptions.add("All kinds of businesses hire professional proofreaders to look over their copy and content for errors before they publish. This side hustle is one that could work for nearly anyone since you can work from home provided you have a computer and an internet connection. You can find online proofreading jobs through websites like Indeed com and FlexJobs com");

        // Must stay after the last add so the adapter is built only once every row is present.
        initRecyclerView();
    }

    private void initRecyclerView(){
        Log.d(TAG, "initRecyclerView: init recyclerview.");
        RecyclerView recyclerView = findViewById(R.id.recyclerv_view);
        // Passes descriptions first, then titles, then image URLs, which differs from the order
        // the lists are filled in; keep it matched to GalleryAdapter's constructor when changing
        // either.
        GalleryAdapter adapter = new GalleryAdapter(this, descriptions, titles, imageUrls);
        recyclerView.setAdapter(adapter);
        // Vertical and not reversed, so row 0, the first tip added, appears at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));

    }
}
