package app.ad.gdt.nativead;

/** Handles the download of a unified ad's app; its status reaches the ad record's download listener. */
public class AppDownloadHandler {
}
