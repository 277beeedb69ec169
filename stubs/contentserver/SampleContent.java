// Part of the content-server stand-in (README): writes the small sample content that it serves,
// one book of each kind, made here from this code: a hadith collection (bukhari.tar.bz2 of
// N.html volumes), quran.pdf, a media book, an image book and an audio book, with the file counts
// that the app's screens check.
package contentserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;

public final class SampleContent {
    public static final String MEDIA_BOOK = "Ayat_ul_Kursi", IMAGE_BOOK = "HAJJ_and_UMRAH", AUDIO_BOOK = "Masnoon_Duas";
    public static final int MEDIA_PAGES = 9, HADITHS_PER_VOLUME = 3;

    /** Writes the sample content under root and returns root. */
    public static File write(File root) throws IOException {
        File text = dir(root, "sunnah_html");
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(
                new BZip2CompressorOutputStream(new FileOutputStream(new File(text, "bukhari.tar.bz2"))))) {
            for (int volume = 1; volume <= 2; volume++) {
                byte[] html = volume(volume).getBytes(StandardCharsets.UTF_8);
                TarArchiveEntry entry = new TarArchiveEntry(volume + ".html");
                entry.setSize(html.length);
                tar.putArchiveEntry(entry);
                tar.write(html);
                tar.closeArchiveEntry();
            }
        }
        Files.write(new File(dir(root, "pdf_books/Quran"), "quran.pdf").toPath(), pdf().getBytes(StandardCharsets.US_ASCII));

        File media = dir(root, "media_books/" + MEDIA_BOOK);
        StringBuilder timing = new StringBuilder("time,image,label\n");
        for (int page = 1; page <= MEDIA_PAGES; page++) {
            image(new File(media, String.format("page_%02d.jpg", page)), "Page " + page);
            timing.append(String.format("00:00:%02d.00000,page_%02d.jpg,Verse %d%n", (page - 1) * 2, page, page));
        }
        Files.write(new File(media, "timing.txt").toPath(), timing.toString().getBytes(StandardCharsets.UTF_8));
        audio(new File(media, "recitation.mp3"));

        File images = dir(root, "image_books/" + IMAGE_BOOK);
        for (int page = 1; page <= 33; page++) {
            image(new File(images, String.format("hajj_%02d.jpg", page)), "Hajj " + page);
        }
        image(new File(images, "cover.jpg"), "Hajj and Umrah");
        image(new File(images, "back.jpg"), "End");

        File audio = dir(root, "audio_books/" + AUDIO_BOOK);
        for (int track = 1; track <= 6; track++) {
            audio(new File(audio, String.format("%03d.mp3", track)));
        }
        return root;
    }

    /** A volume in the markup the hadith list reads: references, Arabic and English texts. */
    static String volume(int volume) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        for (int n = 1; n <= HADITHS_PER_VOLUME; n++) {
            html.append("<section class=\"hadith_reference_sticky\"><div>Book ").append(volume).append(", Hadith ").append(n)
                    .append("</div></section><div class=\"arabic_hadith_full\">حديث ").append(n)
                    .append("</div><div class=\"englishcontainer\">Hadith ").append(n).append(" of volume ").append(volume)
                    .append(".</div>");
        }
        return html.append("</body></html>").toString();
    }

    private static final String PAGE_TEXT = "BT /F1 12 Tf 20 100 Td (Quran) Tj ET";

    /** A one-page PDF with a line of text. */
    static String pdf() {
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] /Contents 4 0 R >>",
                "<< /Length " + PAGE_TEXT.length() + " >>\nstream\n" + PAGE_TEXT + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        return pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n").toString();
    }

    /** A small page picture: a plain coloured page with its title. */
    static void image(File file, String title) throws IOException {
        BufferedImage page = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setColor(new Color(0xFFF8E1));
        g.fillRect(0, 0, 120, 160);
        g.setColor(new Color(0x1B5E20));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 14));
        g.drawString(title, 10, 80);
        g.dispose();
        ImageIO.write(page, "jpg", file);
    }

    /** An mp3 file's header; the device's player (Robolectric's here) is told its length. */
    static void audio(File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        }
    }

    private static File dir(File root, String path) {
        File dir = new File(root, path);
        dir.mkdirs();
        return dir;
    }
}
