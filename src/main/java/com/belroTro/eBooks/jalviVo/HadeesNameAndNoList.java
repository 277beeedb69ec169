package com.belroTro.eBooks.jalviVo;

import ac.j_2;

import app.jalvivo.ui.CloseDialogClickListener;
import app.jalvivo.ui.FinishActivityClickListener;
import app.jalvivo.ui.OpenBookClickListener;

import ad.l_2;

import app.bookadapter.HadithAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.lifecycle.t_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.e_2;
import bd.g_2;

import bindings.HadeesNameBinding;

import callbacks.ItemClickListener;

import com.belroTro.eBooks.MainActivity;

import g.d_2;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import l7.kk2;

import zc.k_2;
import zc.p;

/**
 * Lists the references of one downloaded hadith volume. referenceNos, arabicDetails and
 * englishDetails are filled in document order, and openDetail reads all three at the same
 * position, so entry n of each must describe the same hadith.
 */
public final class HadeesNameAndNoList extends d_2 implements ItemClickListener {
   public static Integer cachedPosition;
   public HadeesNameBinding binding;
   public String filePath;
   public String folderName;
   public Integer folderPos;
   public String subBookName;
   public Integer volumePosition;
   public final ArrayList<String> englishDetails = new ArrayList<>();
   public final ArrayList<String> arabicDetails = new ArrayList<>();
   public final ArrayList<String> referenceNos = new ArrayList<>();

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      try {
         super.onCreate(savedInstanceState);
         this.binding = HadeesNameBinding.inflate(this.getLayoutInflater());
         this.setContentView(this.binding.rootView);
         Bundle extras = this.getIntent().getExtras();
         if (extras != null) {
            this.folderName = extras.getString("folderName");
            this.subBookName = extras.getString("subBookName");
            // Bundle.getInt returns 0 for a missing key, so with extras present both positions are
            // never null.
            this.folderPos = extras.getInt("folderPos");
            this.volumePosition = extras.getInt("VolumePosition");
            Log.e("devTest", android.support.v4.media.a_2.d("volumePosition: ").append(this.folderName).toString());
            Log.e("devTest", "subBookName: " + this.subBookName);
            Log.e("devTest", "folderPos: " + this.folderPos);
            Log.e("devTest", "volumePosition: " + this.volumePosition + "}");
         }

         HadeesNameBinding nameBinding = this.binding;
         TextView titleView;
         if (nameBinding != null) {
            titleView = nameBinding.textViewTitle;
         } else {
            titleView = null;
         }

         if (titleView != null) {
            titleView.setText(this.subBookName);
         }

         nameBinding = this.binding;
         if (nameBinding != null) {
            titleView = nameBinding.textViewTitle;
         } else {
            titleView = null;
         }

         if (titleView != null) {
            titleView.setTypeface(MainActivity.quranTypeface);
         }

         nameBinding = this.binding;
         if (nameBinding != null) {
            RecyclerView namesList = nameBinding.hadeesNamesNo;
            if (namesList != null) {
               namesList.setHasFixedSize(true);
            }
         }

         nameBinding = this.binding;
         RecyclerView recyclerView;
         if (nameBinding != null) {
            recyclerView = nameBinding.hadeesNamesNo;
         } else {
            recyclerView = null;
         }

         if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(1));
         }

         // Volume files are numbered from 1: volumePosition 0 opens
         // ".IslamicBookData/<folderName>/1.html" under the external files dir. This unboxing
         // needs VolumePosition to have been read from the extras, otherwise it throws.
         int volumeNumber = this.volumePosition.intValue() + 1;
         String filesDir = String.valueOf(this.getExternalFilesDir(null));
         String separator = File.separator;
         this.filePath = filesDir + separator + ".IslamicBookData" + separator + this.folderName + separator
                 + volumeNumber + ".html";
         File file = new File(String.valueOf(this.filePath));
         // When the file is missing, the lists stay empty, so the adapter below shows no rows, and
         // the user is asked whether to download the file.
         if (file.exists()) {
            // Parse the HTML file, taking its charset from a byte order mark or from its meta tags
            String absolutePath = file.getAbsolutePath();
            Pattern charsetPattern = xc.b_2.a;
            kk2 parser = new kk2(new ad.b_2());
            InputStream stream = new FileInputStream(file);
            String lowerName = j_2.h(file.getName());
            // Names ending in .gz or .z are probed for the gzip magic bytes 31, 139 (0x1f 0x8b).
            // The probe stream is always closed and the file reopened, so parsing starts again at
            // byte 0, decompressed only if the magic matched.
            if (lowerName.endsWith(".gz") || lowerName.endsWith(".z")) {
               boolean isGzip;
               try {
                  isGzip = stream.read() == 31 && stream.read() == 139;
               } finally {
                  stream.close();
               }
               if (isGzip) {
                  stream = new GZIPInputStream(new FileInputStream(file));
               } else {
                  stream = new FileInputStream(file);
               }
            }
            int defaultSize = yc.a_2.x;
            yc.a_2 input;
            if (stream instanceof yc.a_2) {
               input = (yc.a_2) stream;
            } else {
               input = new yc.a_2(stream, 0);
            }
            ByteBuffer firstBytes;
            boolean fullyRead;
            xc.b_2.a_2 bomCharset;
            String charsetName;
            try {
               // The mark allows up to 32768 bytes to be read and then rewound. The 5119-byte peek
               // plus the one probe byte below stay well within it, so reset() is valid.
               input.mark(32768);
               int remaining = 5119;
               byte[] chunk = new byte[5119];
               ByteArrayOutputStream buffered = new ByteArrayOutputStream(5119);
               while (true) {
                  // Collects at most 5119 bytes and stops at end of file or when the budget is
                  // filled. Example: a first read of 4000 leaves 1119, and a second read returning
                  // 1119 completes the peek at 5119.
                  int read = input.read(chunk, 0, remaining);
                  if (read == -1) {
                     break;
                  }
                  if (read >= remaining) {
                     buffered.write(chunk, 0, remaining);
                     break;
                  }
                  remaining -= read;
                  buffered.write(chunk, 0, read);
               }
               firstBytes = ByteBuffer.wrap(buffered.toByteArray());
               // True only when the file is no longer than the peek, so a parse of the peeked
               // bytes already covers the whole document.
               fullyRead = input.read() == -1;
               input.reset();
               bomCharset = xc.b_2.a(firstBytes);
               if (bomCharset != null) {
                  charsetName = bomCharset.a;
               } else {
                  charsetName = "UTF-8";
               }
            } catch (Throwable e) {
               input.close();
               throw e;
            }
            zc.f document;
            try {
               // charsetName is set on both branches of the peek step. The meta-tag and
               // XML-declaration scan runs only when it ends up null, and otherwise the stream is
               // parsed directly with that charset.
               if (charsetName == null) {
                  try {
                     CharBuffer decoded = xc.b_2.b.decode(firstBytes);
                     if (decoded.hasArray()) {
                        CharArrayReader reader = new CharArrayReader(decoded.array(), decoded.arrayOffset(),
                                decoded.limit());
                        document = ((l_2) parser.t).c(reader, absolutePath, parser);
                     } else {
                        String text = decoded.toString();
                        document = ((l_2) parser.t).c(new StringReader(text), absolutePath, parser);
                     }
                  } catch (wc.a_2 parseError) {
                     // Parse failures of type wc.a_2 surface as their IOException cause.
                     throw (IOException) parseError.getCause();
                  }
                  t_2.e("meta[http-equiv=content-type], meta[charset]");
                  e_2 metaEvaluator = g_2.j("meta[http-equiv=content-type], meta[charset]");
                  t_2.g(metaEvaluator);
                  bd.d_2 metaElements = new bd.d_2();
                  ac.d_2.g(new bd.a_2(document, metaElements, metaEvaluator), document);
                  Iterator<zc.h_2> metaIterator = metaElements.iterator();
                  String foundCharset = null;
                  // The first meta element giving a charset wins. It comes either from an
                  // http-equiv content value that matches the pattern, with "charset=" stripped,
                  // or from a charset attribute.
                  while (metaIterator.hasNext()) {
                     zc.l_2 meta = metaIterator.next();
                     if (meta.o("http-equiv")) {
                        String content = meta.c("content");
                        if (content != null) {
                           Matcher matcher = xc.b_2.a.matcher(content);
                           if (matcher.find()) {
                              foundCharset = xc.b_2.b(matcher.group(1).trim().replace("charset=", ""));
                           } else {
                              foundCharset = null;
                           }
                        } else {
                           foundCharset = null;
                        }
                     }
                     if (foundCharset == null && meta.o("charset")) {
                        foundCharset = meta.c("charset");
                     }
                     if (foundCharset != null) {
                        break;
                     }
                  }
                  // With no usable meta tag, an XML declaration at the very first child can supply
                  // "encoding". Comment nodes longer than one character that start with "!" or "?"
                  // are also examined as possible declarations.
                  if (foundCharset == null && document.h() > 0) {
                     zc.l_2 firstChild = document.g(0);
                     k_2 declaration;
                     if (firstChild instanceof p) {
                        declaration = (p) firstChild;
                     } else if (firstChild instanceof zc.d_2) {
                        zc.d_2 comment = (zc.d_2) firstChild;
                        String data = comment.B();
                        if (data.length() > 1 && (data.startsWith("!") || data.startsWith("?"))) {
                           declaration = comment.D();
                        } else {
                           declaration = null;
                        }
                     } else {
                        declaration = null;
                     }
                     if (declaration != null && declaration.B().equalsIgnoreCase("xml")) {
                        foundCharset = declaration.c("encoding");
                     }
                  }
                  String validCharset = xc.b_2.b(foundCharset);
                  // The peek parse is kept only if no other charset was declared and the whole
                  // file fit in the peek. Otherwise it is discarded, and the stream, rewound to
                  // its start, is parsed again. Quotes are stripped from a declared name, e.g.
                  // "'windows-1256'" becomes windows-1256.
                  if (validCharset == null || validCharset.equalsIgnoreCase(xc.b_2.c)) {
                     if (!fullyRead) {
                        document = null;
                     }
                  } else {
                     charsetName = validCharset.trim().replaceAll("[\"']", "");
                     document = null;
                  }
               } else {
                  t_2.f(charsetName,
                          "Must set charset arg to character set of file to parse. Set to null to attempt to detect from HTML");
                  document = null;
               }
               if (document == null) {
                  if (charsetName == null) {
                     charsetName = xc.b_2.c;
                  }
                  BufferedReader reader = new BufferedReader(new InputStreamReader(input, charsetName), 32768);
                  try {
                     // When bomCharset.b is set, exactly one leading character is skipped before
                     // parsing.
                     if (bomCharset != null && bomCharset.b) {
                        t_2.b(reader.skip(1L) == 1L);
                     }
                     try {
                        document = ((l_2) parser.t).c(reader, absolutePath, parser);
                     } catch (wc.a_2 parseError) {
                        throw (IOException) parseError.getCause();
                     }
                     Charset charset;
                     if (charsetName.equals(xc.b_2.c)) {
                        charset = xc.b_2.b;
                     } else {
                        charset = Charset.forName(charsetName);
                     }
                     document.C.u = charset;
                     if (!charset.canEncode()) {
                        document.S(xc.b_2.b);
                     }
                  } finally {
                     reader.close();
                  }
               }
            } catch (Throwable e) {
               input.close();
               throw e;
            }
            // Closed here on success; both failure paths above close it before rethrowing.
            input.close();

            Integer folderPosition = this.folderPos;
            // Folders at positions 7 and 14 take their references from "bottomItems" text, each
            // passed through its own chain of tb.h_2.r calls with fixed label strings. Folder 14
            // maps some labels to "\n" where 7 maps them to "". All other folders take every div
            // inside "hadith_reference_sticky".
            if (folderPosition == null || folderPosition.intValue() != 7) {
               if (folderPosition == null || folderPosition.intValue() != 14) {
                  for (zc.h_2 referenceContainer : document.L("hadith_reference_sticky")) {
                     t_2.e("div");
                     e_2 divEvaluator = g_2.j("div");
                     t_2.g(divEvaluator);
                     bd.d_2 divs = new bd.d_2();
                     ac.d_2.g(new bd.a_2(referenceContainer, divs, divEvaluator), referenceContainer);
                     for (zc.h_2 div : divs) {
                        // Every div in a container adds one entry, so a container with several
                        // divs adds several references for that stretch of the document.
                        this.referenceNos.add(div.P());
                     }
                  }
               } else {
                  for (zc.h_2 bottomItem : document.L("bottomItems")) {
                     ArrayList<String> references = this.referenceNos;
                     String reference = bottomItem.P();
                     references.add(tb.h_2.r(tb.h_2.r(tb.h_2.r(tb.h_2.r(tb.h_2.r(tb.h_2.r(tb.h_2.r(tb.h_2.r(tb.h_2.r(reference,
                             "Grade: Sahih () ", ""), "Reference", ""), "English translation", "\n"),
                             "Sunnah.com reference", ""), "In-book reference", "\n"), "Arabic reference", "\n"),
                             "Arabic/English book reference", "\n"), "Report Error | Share | Copy \u25bc", ""),
                             ":", ""));
                  }
               }
            } else {
               for (zc.h_2 bottomItem : document.L("bottomItems")) {
                  ArrayList<String> references = this.referenceNos;
                  String reference = bottomItem.P();
                  references.add(tb.h_2.r(tb.h_2.r(tb.h_2.r(tb.h_2.r(tb.h_2.r(tb.h_2.r(reference,
                          "Arabic/English book reference : ", ""), "USC-MSA web (English) reference", ""),
                          "Arabic reference", ""), "Sunnah.com reference", ""),
                          "Report Error | Share | Copy \u25bc", ""), ":", ""));
               }
            }
            // Must produce one entry per reference in the same order. openDetail's get(position)
            // throws if this list or englishDetails is shorter than referenceNos.
            for (zc.h_2 arabicElement : document.L("arabic_hadith_full")) {
               this.arabicDetails.add(arabicElement.P());
            }
            for (zc.h_2 englishElement : document.L("englishcontainer")) {
               this.englishDetails.add(englishElement.P());
            }
         } else {
            androidx.appcompat.app.b_2.a_2 dialogBuilder = new androidx.appcompat.app.b_2.a_2(this);
            AlertController.b_2 dialogParams = dialogBuilder.a;
            dialogParams.f = "Do you want to download this file?";
            dialogParams.k = false;
            OpenBookClickListener yesListener = new OpenBookClickListener(this);
            dialogParams.g = "Yes";
            dialogParams.h = yesListener;
            CloseDialogClickListener noListener = new CloseDialogClickListener(this);
            dialogParams.i = "No";
            dialogParams.j = noListener;
            dialogBuilder.a().show();
            Toast.makeText(this, "No file exists", 0).show();
         }

         nameBinding = this.binding;
         if (nameBinding != null) {
            recyclerView = nameBinding.hadeesNamesNo;
         } else {
            recyclerView = null;
         }

         if (recyclerView != null) {
            // The activity is passed in, and a row click arrives at openDetail with the row's
            // position.
            recyclerView.setAdapter(new HadithAdapter(this.referenceNos, this));
         }

         nameBinding = this.binding;
         if (nameBinding != null) {
            View backButton = nameBinding.back;
            if (backButton != null) {
               backButton.setOnClickListener(new FinishActivityClickListener(this));
            }
         }
      } catch (Throwable thrown) {
         // Any failure, including an IOException from parsing, propagates unchanged out of
         // onCreate.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void openDetail(int position, String str) {
      Intent intent = new Intent(this, HadeesDetailActivity.class);
      intent.putExtra("folderName", this.folderName);
      intent.putExtra("checkChapNamePos", position);
      intent.putExtra("VolumePosition", this.volumePosition);
      intent.putExtra("folderPos", this.folderPos);
      intent.putExtra("hadeesEnglishTitle", str);
      intent.putExtra("hadeesEnglishDetail", this.englishDetails.get(position));
      intent.putExtra("hadeesArabicDetail", this.arabicDetails.get(position));
      intent.putExtra("subBookName", this.subBookName);
      this.startActivity(intent);
   }

   // Rethrows checked exceptions from the file parsing without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
