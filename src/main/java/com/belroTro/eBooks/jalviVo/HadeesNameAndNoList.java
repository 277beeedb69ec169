/*
 * Reads one volume's HTML file from app-specific external storage in onCreate, parses it with
 * jsoup, and fills three parallel lists from it before handing referenceNos to a HadithAdapter for
 * the RecyclerView. The file path comes from the folderName and VolumePosition extras. The charset
 * is taken from a byte order mark or set to UTF-8, and meta tags and an XML declaration are
 * consulted only when no charset has been set. How reference text is cut from the page depends on
 * folderPos, with separate rules for folders 7 and 14. When the file is absent, a download prompt
 * and a toast appear and the list stays empty. A row click reaches onItemClick, which starts
 * HadeesDetailActivity with that row's reference, Arabic text and English text.
 */
package com.belroTro.eBooks.jalviVo;

import app.jalvivo.ui.CloseDialogClickListener;
import app.jalvivo.ui.FinishActivityClickListener;
import app.jalvivo.ui.OpenBookClickListener;

import app.bookadapter.HadithAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jsoup.helper.Validate;
import org.jsoup.internal.Normalizer;
import org.jsoup.nodes.Comment;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.XmlDeclaration;
import org.jsoup.parser.Parser;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.QueryParser;

import databinding.HadeesNameBinding;

import listener.ItemClickListener;

import com.belroTro.eBooks.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedInputStream;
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
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;


/**
 * Lists the references of one downloaded hadith volume. referenceNos, arabicDetails and
 * englishDetails are filled in document order, and onItemClick reads all three at the same
 * position, so entry n of each must describe the same hadith.
 */
public final class HadeesNameAndNoList extends AppCompatActivity implements ItemClickListener {
   public static Integer cachedPosition;
   /**
    * Inflated in onCreate; holds the title text view, the hadeesNamesNo RecyclerView and the back
    * button.
    */
   public HadeesNameBinding binding;
   /**
    * Full path of the volume file, built in onCreate and then opened as a File.
    */
   public String filePath;
   public String folderName;
   /**
    * Picks the reference extraction rule: 7 and 14 have their own label-stripping chains, and any
    * other value uses the hadith_reference_sticky divs.
    */
   public Integer folderPos;
   public String subBookName;
   /**
    * Zero-based; the file read is named volumePosition + 1 with an .html suffix.
    */
   public Integer volumePosition;
   /**
    * Filled from elements with class englishcontainer, in document order.
    */
   public final ArrayList<String> englishDetails = new ArrayList<>();
   /**
    * Filled from elements with class arabic_hadith_full, in document order.
    */
   public final ArrayList<String> arabicDetails = new ArrayList<>();
   /**
    * Filled by the folderPos-specific rule and also given to the adapter as its row data.
    */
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
            // Bundle.getInt returns 0 for an absent key, so both Integers are set whenever extras
            // exist. Without extras they stay null, and unboxing volumePosition below throws, so
            // the activity must be started with extras.
            this.folderPos = extras.getInt("folderPos");
            this.volumePosition = extras.getInt("VolumePosition");
            Log.e("devTest", new StringBuilder("volumePosition: ").append(this.folderName).toString());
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
               // Tells the RecyclerView that adapter content changes do not change its own size.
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
            // A span count of 1 lays the rows out in a single column.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
         }

         // Example: VolumePosition 0 with folderName F gives the path <external files
         // dir>/.IslamicBookData/F/1.html.
         int volumeNumber = this.volumePosition.intValue() + 1;
         String filesDir = String.valueOf(this.getExternalFilesDir(null));
         String separator = File.separator;
         this.filePath = filesDir + separator + ".IslamicBookData" + separator + this.folderName + separator
                 + volumeNumber + ".html";
         File file = new File(String.valueOf(this.filePath));
         if (file.exists()) {
            // Parse the HTML file, taking its charset from a byte order mark or from its meta tags
            String absolutePath = file.getAbsolutePath();
            Pattern charsetPattern = CHARSET_PATTERN;
            Parser parser = Parser.htmlParser();
            InputStream stream = new FileInputStream(file);
            String lowerName = Normalizer.lowerCase(file.getName());
            // Only names ending in .gz or .z are probed: the first two bytes are compared with the
            // gzip magic 31, 139 (0x1f 0x8b), the probe stream is closed, and the file is reopened
            // either through GZIPInputStream or as a plain stream.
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
            int defaultSize = 32768;
            BufferedInputStream input;
            // The buffered wrapper is needed for the mark and reset used to read a prefix and then
            // start over.
            if (stream instanceof BufferedInputStream) {
               input = (BufferedInputStream) stream;
            } else {
               input = new BufferedInputStream(stream, defaultSize);
            }
            ByteBuffer firstBytes;
            boolean fullyRead;
            String[] bomCharset;
            String charsetName;
            try {
               // reset works as long as no more than 32768 bytes are read after mark; the prefix
               // read takes at most 5119 bytes plus one probe byte.
               input.mark(32768);
               int remaining = 5119;
               byte[] chunk = new byte[5119];
               ByteArrayOutputStream buffered = new ByteArrayOutputStream(5119);
               while (true) {
                  // Reads until 5119 bytes are collected or the stream ends. Example: a first read
                  // of 4096 leaves remaining 1023, and a second read of 1023 satisfies read >=
                  // remaining, so the last 1023 bytes are written and the loop stops with 5119
                  // bytes buffered.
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
               // True when the prefix held the whole file; for a 3000-byte file the prefix is 3000
               // bytes and this extra read returns -1.
               fullyRead = input.read() == -1;
               // Rewinds to byte 0, so the full parse below rereads the prefix, byte order mark
               // included.
               input.reset();
               bomCharset = detectCharsetFromBom(firstBytes);
               if (bomCharset != null) {
                  charsetName = bomCharset[0];
               } else {
                  charsetName = "UTF-8";
               }
            } catch (Throwable e) {
               input.close();
               throw e;
            }
            Document document;
            try {
               // With no charset set, the prefix is decoded as UTF-8 and parsed as a provisional
               // document, which is then searched for a declared charset.
               if (charsetName == null) {
                  try {
                     CharBuffer decoded = StandardCharsets.UTF_8.decode(firstBytes);
                     if (decoded.hasArray()) {
                        CharArrayReader reader = new CharArrayReader(decoded.array(), decoded.arrayOffset(),
                                decoded.limit());
                        document = parser.parseInput(reader, absolutePath);
                     } else {
                        String text = decoded.toString();
                        document = parser.parseInput(new StringReader(text), absolutePath);
                     }
                  } catch (java.io.UncheckedIOException parseError) {
                     // The IOException wrapped inside the UncheckedIOException is rethrown, so
                     // callers see the original I/O error.
                     throw (IOException) parseError.getCause();
                  }
                  Validate.notEmpty("meta[http-equiv=content-type], meta[charset]");
                  Evaluator metaEvaluator = QueryParser.parse("meta[http-equiv=content-type], meta[charset]");
                  Validate.notNull(metaEvaluator);
                  Elements metaElements = Collector.collect(metaEvaluator, document);
                  Iterator<Element> metaIterator = metaElements.iterator();
                  String foundCharset = null;
                  while (metaIterator.hasNext()) {
                     Node meta = metaIterator.next();
                     // For an http-equiv meta, the charset comes from its content attribute
                     // through CHARSET_PATTERN; otherwise a charset attribute is used. The first
                     // element that yields a name ends the search.
                     if (meta.hasAttr("http-equiv")) {
                        String content = meta.attr("content");
                        if (content != null) {
                           Matcher matcher = CHARSET_PATTERN.matcher(content);
                           if (matcher.find()) {
                              // Example: content "text/html; charset=windows-1256" gives group(1)
                              // "windows-1256", which validateCharset accepts if this runtime
                              // supports it.
                              foundCharset = validateCharset(matcher.group(1).trim().replace("charset=", ""));
                           } else {
                              foundCharset = null;
                           }
                        } else {
                           foundCharset = null;
                        }
                     }
                     if (foundCharset == null && meta.hasAttr("charset")) {
                        foundCharset = meta.attr("charset");
                     }
                     if (foundCharset != null) {
                        break;
                     }
                  }
                  // Fallback when no meta named a charset: the first child is used if it is an
                  // XmlDeclaration, or a comment whose data is longer than one character and
                  // starts with ! or ?, and its encoding attribute is taken when the declaration
                  // name is xml.
                  if (foundCharset == null && document.childNodeSize() > 0) {
                     Node firstChild = document.childNode(0);
                     XmlDeclaration declaration;
                     if (firstChild instanceof XmlDeclaration) {
                        declaration = (XmlDeclaration) firstChild;
                     } else if (firstChild instanceof Comment) {
                        Comment comment = (Comment) firstChild;
                        String data = comment.getData();
                        if (data.length() > 1 && (data.startsWith("!") || data.startsWith("?"))) {
                           declaration = comment.asXmlDeclaration();
                        } else {
                           declaration = null;
                        }
                     } else {
                        declaration = null;
                     }
                     if (declaration != null && declaration.name().equalsIgnoreCase("xml")) {
                        foundCharset = declaration.attr("encoding");
                     }
                  }
                  String validCharset = validateCharset(foundCharset);
                  // With no usable declared charset, or with UTF-8 declared, the provisional
                  // document is kept only if the prefix was the whole file; otherwise it is
                  // dropped so the full file is parsed. Any other declared charset always forces a
                  // reparse with that charset.
                  if (validCharset == null || validCharset.equalsIgnoreCase(DEFAULT_CHARSET)) {
                     if (!fullyRead) {
                        document = null;
                     }
                  } else {
                     charsetName = validCharset.trim().replaceAll("[\"']", "");
                     document = null;
                  }
               } else {
                  // Validate.notEmpty throws IllegalArgumentException for an empty charset name;
                  // the document is set to null so the full parse below runs with the chosen
                  // charset.
                  Validate.notEmpty(charsetName,
                          "Must set charset arg to character set of file to parse. Set to null to attempt to detect from HTML");
                  document = null;
               }
               if (document == null) {
                  if (charsetName == null) {
                     charsetName = DEFAULT_CHARSET;
                  }
                  // Reads from the reset stream, so the whole file is decoded with charsetName; an
                  // unsupported name fails here with UnsupportedEncodingException.
                  BufferedReader reader = new BufferedReader(new InputStreamReader(input, charsetName), 32768);
                  try {
                     // When bomCharset[1] is set, exactly one leading character is skipped before
                     // parsing.
                     if (bomCharset != null && bomCharset[1] != null) {
                        // Validate.isTrue throws if the reader could not skip the byte order mark
                        // character.
                        Validate.isTrue(reader.skip(1L) == 1L);
                     }
                     try {
                        document = parser.parseInput(reader, absolutePath);
                     } catch (java.io.UncheckedIOException parseError) {
                        throw (IOException) parseError.getCause();
                     }
                     Charset charset;
                     // The default name maps to the UTF_8 constant and any other name is looked up
                     // with Charset.forName.
                     if (charsetName.equals(DEFAULT_CHARSET)) {
                        charset = StandardCharsets.UTF_8;
                     } else {
                        charset = Charset.forName(charsetName);
                     }
                     document.outputSettings().charset(charset);
                     // For a charset that cannot encode, the document's charset is switched to
                     // UTF-8.
                     if (!charset.canEncode()) {
                        document.charset(StandardCharsets.UTF_8);
                     }
                  } finally {
                     reader.close();
                  }
               }
            } catch (Throwable e) {
               input.close();
               throw e;
            }
            // Closed here on success; the failure paths above close the stream before rethrowing.
            input.close();

            Integer folderPosition = this.folderPos;
            // Folders at positions 7 and 14 take their references from "bottomItems" text, each
            // passed through its own chain of replace calls with fixed label strings. Folder 14
            // maps some labels to "\n" where 7 maps them to "". All other folders take every div
            // inside "hadith_reference_sticky".
            if (folderPosition == null || folderPosition.intValue() != 7) {
               if (folderPosition == null || folderPosition.intValue() != 14) {
                  // For each hadith_reference_sticky element, each element the "div" selector
                  // matches under it adds its text as one reference entry.
                  for (Element referenceContainer : document.getElementsByClass("hadith_reference_sticky")) {
                     Validate.notEmpty("div");
                     Evaluator divEvaluator = QueryParser.parse("div");
                     Validate.notNull(divEvaluator);
                     Elements divs = Collector.collect(divEvaluator, referenceContainer);
                     for (Element div : divs) {
                        this.referenceNos.add(div.text());
                     }
                  }
               } else {
                  for (Element bottomItem : document.getElementsByClass("bottomItems")) {
                     ArrayList<String> references = this.referenceNos;
                     String reference = bottomItem.text();
                     // Labels are removed before the final ":" strip. Example: "In-book reference
                     // : Book 1" becomes "\n : Book 1" and then "\n  Book 1".
                     references.add(replace(replace(replace(replace(replace(replace(replace(replace(replace(reference,
                             "Grade: Sahih () ", ""), "Reference", ""), "English translation", "\n"),
                             "Sunnah.com reference", ""), "In-book reference", "\n"), "Arabic reference", "\n"),
                             "Arabic/English book reference", "\n"), "Report Error | Share | Copy \u25bc", ""),
                             ":", ""));
                  }
               }
            } else {
               for (Element bottomItem : document.getElementsByClass("bottomItems")) {
                  ArrayList<String> references = this.referenceNos;
                  String reference = bottomItem.text();
                  // "Arabic/English book reference : " is removed with its colon first; stripping
                  // ":" earlier would stop that label from matching.
                  references.add(replace(replace(replace(replace(replace(replace(reference,
                          "Arabic/English book reference : ", ""), "USC-MSA web (English) reference", ""),
                          "Arabic reference", ""), "Sunnah.com reference", ""),
                          "Report Error | Share | Copy \u25bc", ""), ":", ""));
               }
            }
            // Must produce one entry per reference in the same order. onItemClick's get(position)
            // throws if this list or englishDetails is shorter than referenceNos.
            for (Element arabicElement : document.getElementsByClass("arabic_hadith_full")) {
               // Element.text gives the element's combined text with whitespace normalised.
               this.arabicDetails.add(arabicElement.text());
            }
            for (Element englishElement : document.getElementsByClass("englishcontainer")) {
               this.englishDetails.add(englishElement.text());
            }
         } else {
            // Shown only when the volume file does not exist; the lists stay empty, so the adapter
            // set below shows no rows.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setMessage("Do you want to download this file?");
            // Not cancelable, so a back press or outside touch does not dismiss it; the user must
            // press Yes or No.
            dialogBuilder.setCancelable(false);
            OpenBookClickListener yesListener = new OpenBookClickListener(this);
            dialogBuilder.setPositiveButton("Yes", yesListener);
            CloseDialogClickListener noListener = new CloseDialogClickListener(this);
            dialogBuilder.setNegativeButton("No", noListener);
            dialogBuilder.create().show();
            // 0 is the value of Toast.LENGTH_SHORT.
            Toast.makeText(this, "No file exists", 0).show();
         }

         nameBinding = this.binding;
         if (nameBinding != null) {
            // The adapter is created after the lists are filled, whether the file was parsed or
            // not.
            recyclerView = nameBinding.hadeesNamesNo;
         } else {
            recyclerView = null;
         }

         if (recyclerView != null) {
            // The activity is passed in, and a row click arrives at onItemClick with the row's
            // position.
            recyclerView.setAdapter(new HadithAdapter(this.referenceNos, this));
         }

         nameBinding = this.binding;
         if (nameBinding != null) {
            View backButton = nameBinding.back;
            if (backButton != null) {
               // The back button's listener is built with this activity.
               backButton.setOnClickListener(new FinishActivityClickListener(this));
            }
         }
      } catch (Throwable thrown) {
         // Any failure in onCreate, including checked IOExceptions from parsing, is rethrown
         // unchanged through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void onItemClick(int position, String str) {
      // position indexes englishDetails and arabicDetails, and str becomes the detail title.
      // Example: clicking row 2 sends englishDetails.get(2) and arabicDetails.get(2) along with
      // that row's text.
      Intent intent = new Intent(this, HadeesDetailActivity.class);
      intent.putExtra("folderName", this.folderName);
      intent.putExtra("checkChapNamePos", position);
      // volumePosition and folderPos are Integer objects, so they are stored as Serializable
      // extras; the detail activity reads them back with getInt.
      intent.putExtra("VolumePosition", this.volumePosition);
      intent.putExtra("folderPos", this.folderPos);
      intent.putExtra("hadeesEnglishTitle", str);
      intent.putExtra("hadeesEnglishDetail", this.englishDetails.get(position));
      intent.putExtra("hadeesArabicDetail", this.arabicDetails.get(position));
      intent.putExtra("subBookName", this.subBookName);
      this.startActivity(intent);
   }

   /** The charset named in a content-type value, e.g. "text/html; charset=windows-1256". */
   private static final Pattern CHARSET_PATTERN = Pattern.compile("(?i)\\bcharset=\\s*(?:[\"'])?([^\\s,;\"']*)");
   /**
    * Compared by name with the chosen charset; a match selects StandardCharsets.UTF_8.
    */
   private static final String DEFAULT_CHARSET = "UTF-8";

   /**
    * The charset a byte order mark at the start names, with a non-null second element when the
    * mark is one character to skip; null without a mark. The buffer is left at its start.
    */
   static String[] detectCharsetFromBom(ByteBuffer bytes) {
      // Bytes the buffer lacks stay zero when it holds fewer than four. The UTF-32LE check comes
      // before UTF-16LE because FF FE 00 00 also starts with FF FE. Example: EF BB BF 3C gives
      // {"UTF-8", "skip"}.
      byte[] bom = new byte[4];
      bytes.mark();
      bytes.get(bom, 0, Math.min(bytes.remaining(), 4));
      // rewind sets the position back to 0, so callers read the buffer from its start.
      bytes.rewind();
      if (bom[0] == 0 && bom[1] == 0 && bom[2] == (byte) 0xFE && bom[3] == (byte) 0xFF) {
         return new String[]{"UTF-32BE", null};
      } else if (bom[0] == (byte) 0xFF && bom[1] == (byte) 0xFE && bom[2] == 0 && bom[3] == 0) {
         return new String[]{"UTF-32LE", null};
      } else if (bom[0] == (byte) 0xFE && bom[1] == (byte) 0xFF) {
         return new String[]{"UTF-16BE", "skip"};
      } else if (bom[0] == (byte) 0xFF && bom[1] == (byte) 0xFE) {
         return new String[]{"UTF-16LE", "skip"};
      } else if (bom[0] == (byte) 0xEF && bom[1] == (byte) 0xBB && bom[2] == (byte) 0xBF) {
         return new String[]{"UTF-8", "skip"};
      }
      return null;
   }

   /** A declared charset name this runtime supports (quotes and spaces removed), else null. */
   static String validateCharset(String name) {
      if (name == null || name.isEmpty()) {
         return null;
      }
      // Example: " 'windows-1256' " becomes windows-1256 before the lookup.
      name = name.trim().replaceAll("[\"']", "");
      try {
         if (Charset.isSupported(name)) {
            return name;
         }
         // Retried in upper case with the English locale when the name as given is not supported.
         name = name.toUpperCase(java.util.Locale.ENGLISH);
         return Charset.isSupported(name) ? name : null;
      } catch (IllegalCharsetNameException e) {
         return null;
      }
   }

   /** Every occurrence of oldValue in text replaced with newValue. */
   private static String replace(String text, String oldValue, String newValue) {
      return text.replace(oldValue, newValue);
   }

   // Rethrows checked exceptions from the file parsing without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because of erasure, the cast to T is unchecked and does nothing at runtime, so the
      // original throwable propagates as-is and this method never returns normally.
      throw (T) thrown;
   }
}
