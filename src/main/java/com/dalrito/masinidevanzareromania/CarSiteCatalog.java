/*
 * Builds a fixed catalogue of used-car listing sites, grouped by country, as one flat list of
 * MenuItem objects. The single static method creates a new ArrayList on every call and appends
 * entries in a hard-coded order. Each of the eleven countries gets a header entry followed by that
 * country's site entries, and the India group ends the list. No state is kept between calls, so
 * the order of the additions alone decides which sites belong to which country.
 */
package com.dalrito.masinidevanzareromania;

import java.util.ArrayList;

/**
 * Holds no fields. Its only member is the static method below, so callers use it without creating
 * an instance.
 */
public class CarSiteCatalog {


    /**
     * Returns 143 entries: 11 country headers and 132 sites. Grouping lives only in position, so
     * header indices follow from group sizes. Germany's header is at index 0 and its ten sites at
     * 1 to 10, Italy's header is at 11 with its eleven sites at 12 to 22, and Spain's header is at
     * 23. Adding or removing any entry shifts every later index.
     */
    public static ArrayList<MenuItem> getSearchSites(){

        // A fresh list is created on each call. A caller that adds, removes or reorders items
        // changes only its own list, not what later calls return.
        ArrayList<MenuItem> menu = new ArrayList<>();

        //  Germany
    menu.add(new MenuItem("com.dalrito.gebrauchtwagendeutschland","Germany",""));
    // Site entries pass a short key, a display name and a start URL, in that order. Every header
    // entry instead passes a dotted package-style string, the country name and an empty third
    // argument. That is the only shape difference between the two kinds of entry in this list.
    menu.add(new MenuItem("mobilede","Mobile.de", "https://www.mobile.de/"));
    menu.add(new MenuItem("webauto","Web Auto", "https://www.webauto.de/"));
    menu.add(new MenuItem("autobild","Auto Bild", "https://gebrauchtwagen.autobild.de/"));
    menu.add(new MenuItem("automarkt","Auto Markt", "http://www.automarkt.de/gebrauchtwagen"));
    menu.add(new MenuItem("autoscout","Autoscout24", "https://www.autoscout24.de/"));
    menu.add(new MenuItem("gebrauchtwagen","12Gebrauchtwagen", "https://www.12gebrauchtwagen.de"));
    menu.add(new MenuItem("ebayk","Ebay", "https://m.ebay-kleinanzeigen.de/s-anzeigen/autos-deutschland/c216-l0"));
    menu.add(new MenuItem("kalaydo","Kalaydo", "https://m.kalaydo.de/auto/gebrauchtwagen-pkw/"));
    menu.add(new MenuItem("gebrauchtwagenat","Gebrauchtwagen", "https://www.gebrauchtwagen.at"));
    menu.add(new MenuItem("autobing","Auto Bing", "http://autobing.de/gebrauchte-autos/"));


    // Italy
    menu.add(new MenuItem("com.dalrito.autousateitalia","Italy", ""));
    // Italy's header is added just before this line. Each group below repeats the same
    // header-then-sites pattern, with the header as the only marker between groups.
    menu.add(new MenuItem("automobile","Auto Mobile", "http://www.automobile.it/"));
    menu.add(new MenuItem("subito","Subito", "http://www.subito.it/annunci-italia/vendita/auto/"));
    menu.add(new MenuItem("autouncle","Autouncle", "https://www.autouncle.it/"));
    menu.add(new MenuItem("bakeca","Bakeca", "http://www.bakeca.it/annunci/auto/condizioneveicolo/usato/"));
    menu.add(new MenuItem("autosupermarket","Auto Super Market", "http://www.autosupermarket.it/it"));
    // The key autoscout also appears in the Germany, Spain and Romania groups with a different URL
    // each time. A key alone therefore does not pick out one entry; the group it falls under, or
    // its URL, is needed to tell them apart.
    menu.add(new MenuItem("autoscout","Autoscout24", "https://www.autoscout24.it"));
    menu.add(new MenuItem("automoto","Auto Moto", "http://www.automoto.it/auto-usate"));
    menu.add(new MenuItem("kijiji","Kijiji", "http://www.kijiji.it/motori/auto/"));
    menu.add(new MenuItem("autoitalia","Auto Italia", "http://autoitaliali.dealer.gestionaleauto.com/lista-veicoli/?usage_id=0"));
    menu.add(new MenuItem("italiaautousate","Italia Auto Usate", "http://www.roma-auto-usate.it/vetrina-auto/"));
    menu.add(new MenuItem("galleriauto","Galleri Auto", "http://www.galleriauto.it/"));

    // Spain
    menu.add(new MenuItem("com.dalrito.cochessegundamanoespana","Spain", ""));
    menu.add(new MenuItem("coches","Coches.com", "http://www.coches.com/coches-segunda-mano/"));
    menu.add(new MenuItem("autocasion","Autocasion", "http://www.autocasion.com/coches-segunda-mano"));
    menu.add(new MenuItem("vibbo","Vibbo", "http://www.vibbo.com/coches-de-segunda-mano/"));
    menu.add(new MenuItem("cochesnet","Coches.net", "http://www.coches.net/segunda-mano/"));
    menu.add(new MenuItem("autoscout","Autoscout24", "https://www.autoscout24.es/"));
    menu.add(new MenuItem("ocasionplus","Ocasion Plus", "http://www.ocasionplus.com/coches-ocasion"));
    menu.add(new MenuItem("milanuncios","Milanuncios", "https://www.milanuncios.com/coches-de-segunda-mano/"));
    menu.add(new MenuItem("autoten","Auto10", "http://www.auto10.com/segunda-mano"));
    menu.add(new MenuItem("canalcar","Canalcar", "http://www.canalcar.es/coches-ocasion"));
    menu.add(new MenuItem("motores","Motor.es", "http://www.motor.es/coches-segunda-mano/"));
    menu.add(new MenuItem("autofesa","Autofesa", "http://www.autofesa.com/coches-segunda-mano"));


    // Romania
    menu.add(new MenuItem("com.dalrito.masinidevanzareromania","Romania", ""));
    // The header added just before this line uses the same dotted string as this file's own
    // package declaration. No other header in the list matches it.
    menu.add(new MenuItem("autovit","Autovit", "https://www.autovit.ro/"));
    menu.add(new MenuItem("lajumate","Lajumate", "https://lajumate.ro/anunturi_autoturisme.html"));
    menu.add(new MenuItem("bestauto","Best Auto", "https://www.bestauto.ro/"));
    // olx recurs as a key in the Pakistan and India groups, each time with its own display name
    // and URL.
    menu.add(new MenuItem("olx","Olx", "https://www.olx.ro/auto-masini-moto-ambarcatiuni/autoturisme"));
    menu.add(new MenuItem("depozit","Depozitauto", "https://www.depozitauto.ro/autoturisme"));
    menu.add(new MenuItem("bazar4tuning","Bazar 4Tuning", "https://anunturi-auto.4tuning.ro"));
    menu.add(new MenuItem("publi","Public 24", "https://www.publi24.ro/anunturi/auto-moto/masini-second-hand/"));
    menu.add(new MenuItem("carzz","CarZZ", "https://carzz.ro/"));
    menu.add(new MenuItem("masini","Masini", "http://www.masini.ro/"));
    menu.add(new MenuItem("autoscout","Autoscout24", "https://www.autoscout24.ro/"));
    menu.add(new MenuItem("autoro","Auto", "https://www.auto.ro/"));
    menu.add(new MenuItem("salonauto","Salon Auto", "http://www.salonauto.ro/"));



        // UK
    menu.add(new MenuItem("com.dalrito.usedcarsforsaleuk","UK", ""));
    // The arguments in the UK group and the groups after it are separated by tabs in the source.
    // This is only source whitespace and does not end up in the strings.
    menu.add(new MenuItem("networkq","Network Q",	"http://www.networkq.co.uk/used-car-search/"));
    menu.add(new MenuItem("autotrader","Auto Trader",	"http://www.autotrader.co.uk/"));
    menu.add(new MenuItem("exchangemart","Exchange and Mart",	"http://www.exchangeandmart.co.uk/used-cars-for-sale"));
    menu.add(new MenuItem("parkers","Parkers",	"http://www.parkers.co.uk/cars/for-sale/used/"));
    menu.add(new MenuItem("evenshashlaw","Evans Halshaw",	"http://www.evanshalshaw.com/used-cars/"));
    menu.add(new MenuItem("autoexpress","Auto Express",	"http://www.autoexpress.co.uk/used-cars-for-sale"));
    menu.add(new MenuItem("lookers","Lookers for You",	"http://www.lookers.co.uk/used-cars/"));
    menu.add(new MenuItem("confused","Confused.com",	"https://www.confused.com/buying-selling/used-car"));
    menu.add(new MenuItem("carsite","Car Site",	"http://www.carsite.co.uk/used-car"));
    menu.add(new MenuItem("autoindigo","Auto Indigo",	"http://www.autoindigo.com/"));
    menu.add(new MenuItem("motors","Motors.co.uk",	"http://www.motors.co.uk/used-cars/"));
    // The query string is stored as part of the URL exactly as written. gumtree is reused as a key
    // in the South Africa group.
    menu.add(new MenuItem("gumtree","Gum Tree",	"https://www.gumtree.com/search?search_category=cars-vans-motorbikes&q=&search_location="));



    // Dubai
    menu.add(new MenuItem("com.dalrito.usedcarsforsaledubai","Dubai", ""));
    menu.add(new MenuItem("dubizzle","Dubizzle",	"https://www.dubicars.com/dubai/used"));
    menu.add(new MenuItem("hatla2ee","Hatla2ee",	"https://uae.hatla2ee.com/en/car"));
    menu.add(new MenuItem("yalla","Yallamotor",	"https://uae.yallamotor.com/used-cars"));
    menu.add(new MenuItem("autotraderuae","AutoTraderUAE",	"http://www.autotraderuae.com/cars/"));
    menu.add(new MenuItem("dubicars","Dubicars",	"https://www.dubicars.com/dubai/used"));
    menu.add(new MenuItem("yzer","Yzer Motors",	"https://yzermotors.com/en/car-sales"));
    menu.add(new MenuItem("carmudi","CarMudi",	"https://carmudi.ae/"));
    menu.add(new MenuItem("friday","Friday Market",	"https://ae.fridaymarket.com/used-cars-in-uae-201"));
    menu.add(new MenuItem("emiratesauction","EmiratesAuction",	"http://www.emiratesauction.com/en/Cars/OnlineAuction.aspx"));
    menu.add(new MenuItem("autozel","AutoZel",	"https://www.autozel.com/"));


// Japan
    menu.add(new MenuItem("com.dalrito.usedcarsforsalejapan","Japan", ""));
    // Japan is the largest group, with 24 sites. Counting the earlier groups, its header lands at
    // index 72 and its sites at 73 to 96.
    menu.add(new MenuItem("japanesevehicles","JapaneseVehicles",	"http://www.japanesevehicles.com"));
    menu.add(new MenuItem("beforward","BeForward",	"http://www.beforward.jp"));
    menu.add(new MenuItem("cardealpage","CarDealPage",	"https://www.cardealpage.com"));
    menu.add(new MenuItem("japancarsdirect","JapanCarsDirect",	"http://www.japancarsdirect.com"));
    menu.add(new MenuItem("japanpartner","JapanPartner",	"http://www.japan-partner.com/car-auction/list.html"));
    // The long query string is stored verbatim as part of the URL; nothing in this method parses
    // or builds it.
    menu.add(new MenuItem("ryanmotors","RyanMotors",	"http://www.ryanmotors.co/search-used-cars-from-japan.php?vehicle__Year=0&vehicle__Model=0&vehicle__Engine_Capacity=0&vehicle__Drive=0&vehicle__Exterior_Color=0&vehicle__Make=0&stock=Pakistan"));
    menu.add(new MenuItem("sbtjapan","SBTJapan",	"http://www.sbtjapan.com"));
    menu.add(new MenuItem("jbcjapan","JBCJapan",	"http://www.ibcjapan.co.jp/used-car-dealers"));
    menu.add(new MenuItem("zulfiqar","ZulfiqarMotors",	"http://www.zulfiqar.co.jp"));
    menu.add(new MenuItem("jpctrade","JPC Trade",	"http://www.jpctrade.com"));
    menu.add(new MenuItem("enhanceauto","Enhance-Auto",	"https://www.enhance-auto.jp"));
    menu.add(new MenuItem("nextagecars","Next Age Cars",	"http://www.nextagecars.com"));
    menu.add(new MenuItem("autoaccessjapan","Auto Access Japan",	"https://www.autoaccessjapan.com"));
    menu.add(new MenuItem("carjunction","Car Junction",	"http://www.carjunction.com"));
    menu.add(new MenuItem("royaltrading","Royal-Trading",	"http://www.royal-trading.jp"));
    menu.add(new MenuItem("giveucar","Give U Car",	"https://www.giveucar.com"));
    menu.add(new MenuItem("goonetexchange","Goo-Net-Exchange",	"http://www.goo-net-exchange.com/usedcars/"));
    menu.add(new MenuItem("japanesecartrade","Japanese Car Trade",	"http://www.japanesecartrade.com"));
    menu.add(new MenuItem("nikkyocars","Nikkyo Cars",	"http://www.nikkyocars.com"));
    menu.add(new MenuItem("picknbuy","Pick N Buy24",	"https://www.picknbuy24.com"));
    menu.add(new MenuItem("autocj","Auto CJ",	"http://autocj.co.jp"));
    menu.add(new MenuItem("realmotor","Real Motor",	"http://www.realmotor.jp"));
    menu.add(new MenuItem("carfromjapan","Car from Japan",	"https://carfromjapan.com/en"));
    menu.add(new MenuItem("autorec","Auto Rec",	"http://www.autorec.co.jp"));



    // South Africa
    menu.add(new MenuItem("com.dalrito.usedcarsforsalesouthafrica","South Africa", ""));
    // autotrader was already used as a key in the UK group, with the same display name. The two
    // entries differ only in URL and in the group they follow.
    menu.add(new MenuItem("autotrader","Auto Trader",	"http://www.autotrader.co.za"));
    // cars is reused in the USA group with a different display name and URL.
    menu.add(new MenuItem("cars","Cars.co.za",	"http://www.cars.co.za/usedcars.php"));
    menu.add(new MenuItem("gumtree","Gum Tree",	"http://www.gumtree.co.za/s-cars-bakkies/v1c9077p1/"));
    menu.add(new MenuItem("carfind","Car Find",	"https://www.carfind.co.za/"));
    menu.add(new MenuItem("imperialselect","Imperial Select",	"http://www.imperialselect.co.za/used-cars"));
    menu.add(new MenuItem("bidorbuy","Bid or Buy",	"https://www.bidorbuy.co.za/static/category/Automotive_Cars_134.html"));
    menu.add(new MenuItem("junkmail","Junk Mail",	"http://www.junkmail.co.za/motoring/south-africa/c9r1/"));
    menu.add(new MenuItem("autoworld","Auto World",	"http://www.autoworld.co.za/UsedCarSearch.aspx"));
    menu.add(new MenuItem("usedcardeals","Used Car Deals",	"http://www.usedcardeals.co.za"));
    menu.add(new MenuItem("surf4cars","Surf 4 Cars",	"http://www.surf4cars.co.za"));
    menu.add(new MenuItem("usedcarsouthafrica","Used Car South Africa",	"http://www.usedcarsouthafrica.com"));
    menu.add(new MenuItem("wesbankclassifieds","Wes Bank Classifieds",	"http://www.wesbankclassifieds.co.za/showroom/"));

//  USA
    menu.add(new MenuItem("com.dalrito.usedcarsforsaleusa","USA", ""));
    // The USA group's header sits at index 110 and its eleven sites at 111 to 121.
    menu.add(new MenuItem("carsforsale","Cars for Sale",	"https://www.carsforsale.com/"));
    menu.add(new MenuItem("auctiondirectusa","Auction Direct USA",	"http://www.auctiondirectusa.com/used-cars"));
    menu.add(new MenuItem("cars","Cars",	"https://www.cars.com/"));
    menu.add(new MenuItem("usedcars","Used Cars",	"http://www.usedcars.com/"));
    menu.add(new MenuItem("rankingsandreview","Rankings and Reviews",	"http://usnews.rankingsandreviews.com/cars-trucks/used-cars/"));
    menu.add(new MenuItem("carexportamerica","Car Export America",	"https://www.carexportamerica.com/"));
    menu.add(new MenuItem("cargurus","Car Gurus",	"https://www.cargurus.com/Cars/spt_cheap_cars"));
    menu.add(new MenuItem("carvana","Car Vana",	"https://www.carvana.com"));
    menu.add(new MenuItem("autos","Autos",	"http://autos.nj.com/used-cars"));
    menu.add(new MenuItem("toyotacertified","Toyota Certified",	"http://www.toyotacertified.com"));
    menu.add(new MenuItem("autoblog","Auto Blog",	"http://www.autoblog.com/used/"));

//  Pakistan
    menu.add(new MenuItem("com.dalrito.usedcarsforsalepakistan","Pakistan", ""));
    // Pakistan's group is the smallest, with nine sites at indices 123 to 131.
    menu.add(new MenuItem("apnigari","ApniGari",	"http://www.apnigari.com/"));
    menu.add(new MenuItem("autolook","AutoLook",	"https://autolook.com.pk/cars-for-sale/"));
    menu.add(new MenuItem("autospak","AutosPak",	"http://www.autospak.com/"));
    menu.add(new MenuItem("bolee","Bolee",	"http://bolee.com/cars-for-sale-nid-216"));
    // carmudi repeats the key from the Dubai group, with a different display name and URL.
    menu.add(new MenuItem("carmudi","CarmudiPakistan",	"http://www.carmudi.pk/cars/"));
    menu.add(new MenuItem("hamariweb","HamariWeb",	"http://classifieds.hamariweb.com/c/cars-and-vehicles/cars/"));
    menu.add(new MenuItem("olx","OLX Cars",	"http://olx.com.pk/cars/"));
    menu.add(new MenuItem("pakwheels","PakWheels",	"http://www.pakwheels.com/used-cars/"));
    menu.add(new MenuItem("pkmotors","PK Motors",	"http://www.pkmotors.com/"));


//  India
    menu.add(new MenuItem("com.dalrito.usedcarsforsaleindia","India", ""));
    // India's group is added last, so its header is at index 132 and its ten sites fill the final
    // indices 133 to 142.
    menu.add(new MenuItem("cardekho","CarDekho",	"http://www.cardekho.com/usedCars"));
    menu.add(new MenuItem("carsalesindia","CarSalesIndia",	"http://www.carsalesindia.com/usedcars/used-car.jsp"));
    menu.add(new MenuItem("cartrade","CarTrade",	"http://www.cartrade.com/buy-used-cars"));
    menu.add(new MenuItem("carwale","CarWale",	"http://www.carwale.com/used/"));
    menu.add(new MenuItem("gaadi","Gaadi.com",	"http://www.gaadi.com/used-cars/"));
    menu.add(new MenuItem("indianbluebook","IndianBlueBook",	"http://www.indianbluebook.com/cars-for-sale"));
    menu.add(new MenuItem("mahindra","MahindraFirstChoice",	"http://mahindrafirstchoice.com/"));
    menu.add(new MenuItem("olx","Olx.in",	"http://olx.in/cars/"));
    menu.add(new MenuItem("quikrcars","QuikrIndia",	"http://www.quikr.com/Cars/y71"));
    menu.add(new MenuItem("zigwheels","ZigWheels",	"http://www.zigwheels.com/used-car"));


        // The list is returned as the concrete ArrayList type, so callers can index into it and
        // change it directly; it is not wrapped as read-only here.
        return menu;
    }


}
