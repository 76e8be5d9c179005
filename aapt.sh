#!/bin/sh
# Android resources + AAR classes for the Maven/Robolectric build. Run by exec-maven-plugin in generate-sources, after
# dependency:build-classpath wrote every resolved .aar path to <build dir>/aars.txt. Needs: aapt, unzip, javac, perl.
# $1: the build directory (default target).
set -e
T=${1:-$PWD/target} FW=/usr/share/android-framework-res/framework-res.apk
A=src/main/assets; [ -d $A ] && ASSETS="-A $A" || A=""
[ -f "$T/aapt.stamp" ] && [ -z "$(find pom.xml aapt.sh src/main/AndroidManifest.xml src/main/res $A "$T/aars.txt" \
  -newer "$T/aapt.stamp" | head -1)" ] && exit 0        # nothing changed since the last successful run
# maven-status gone = maven-compiler recompiles all app and test sources: they inline R ids (static final), which change
rm -rf "$T/aapt.stamp" "$T/aar" "$T/r" "$T/maven-status"; mkdir -p "$T/classes/com/android/tools" "$T/r"
RES="" SUP="" SUPUSERS=""
for aar in $(tr ':' ' ' < "$T/aars.txt"); do          # 1. unpack; AAR classes go straight into the classes folder
  d=$T/aar/$(basename "$aar" .aar); while [ -d "$d" ]; do d=${d}_; done   # android.arch.{lifecycle,core}:runtime-1.1.1
  mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && RES="$RES -S $d/res"
  case $aar in */com/android/support/*) [ -d "$d/res" ] && SUP="$SUP $d";; */com/yanzhenjie/*) SUPUSERS="$SUPUSERS $d";; esac
done
# 2. rewrite aapt2-only syntax that aapt v1 rejects: <id name=".."/>, formats re-declared on android: attrs,
#    and @id/x referenced before (or without) its @+id/x
find "$T/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E -e 's#<id ([^>]*)/>#<item type="id" \1/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
find "$T/aar" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
# 2b. an enum/flag attr defined in two -S dirs: the first library (-S order) keeps its definition; in later ones it
#    becomes a reference (in declare-styleable) or is dropped (top level)
: > "$T/attrs.seen"
for s in $RES; do [ "$s" = -S ] && continue
  find "$s" -path '*/res/values*' -name '*.xml' | xargs -r perl -0pi -e '
    BEGIN { open my $f, "<", "'"$T"'/attrs.seen"; %d = map { $_ => 1 } split /\n/, join "", <$f> }
    sub strip { my ($s, $top) = @_; $s =~ s{<attr\s[^>]*?name="([^":]+)"[^>]*?(?:/>|>.*?</attr>)}{
      $d{$1} ? ($top ? "" : "<attr name=\"$1\"/>") : $& }gse; $s }
    $_ = join "", map { /^<declare-styleable/ ? strip($_, 0) : strip($_, 1) } split /(<declare-styleable\b.*?<\/declare-styleable>)/s'
  find "$s" -path '*/res/values*' -name '*.xml' | xargs -r perl -0ne \
    'print "$1\n" while /<attr\s(?=[^>]*format=|[^>]*[^\/]>)[^>]*?name="([^":]+)"/g' >> "$T/attrs.seen"
done
# 2c. support-library and androidx resources share names but name different classes: prefix the support libraries'
#    layouts, styles and strings with sup_ and rewrite references in them and in album; step 4 maps their R fields
for d in $SUP; do ls "$d"/res/layout*/*.xml 2>/dev/null | sed 's#.*/#layout #; s#\.xml$##' || true
  cat "$d"/res/values*/*.xml 2>/dev/null | grep -oE '<(style|string) name="[^"]+"' | sed -E 's#<(\w+) name="([^"]+)"#\1 \2#'
done | sort -u > "$T/sup.names"
for d in $SUP; do for f in "$d"/res/layout*/*.xml; do [ -f "$f" ] && mv "$f" "${f%/*}/sup_${f##*/}"; done; done
for d in $SUP $SUPUSERS; do
  find "$d/res" -name '*.xml' | xargs -r perl -pi -e 'BEGIN { open my $f, "<", "'"$T"'/sup.names"; %n = map { chomp; ($_ => 1) } <$f> }
    s{(?<![:\w])\@(layout|style|string)/([\w.]+)}{$n{"$1 $2"} ? "\@$1/sup_$2" : $&}ge;
    s{<(style|string) name="([^"]+)"}{$n{"$1 $2"} ? "<$1 name=\"sup_$2\"" : $&}ge;
    s{\bparent="([\w.]+)"}{$n{"style $1"} ? "parent=\"sup_$1\"" : $&}ge'
done
# 3. aapt v1 against the API 29 framework: app R.java, R.txt (all symbols, final ids) and the resource apk
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -S src/main/res $RES $ASSETS \
  -J "$T/r" --output-text-symbols "$T" -F "$T/resources.ap_"
# 4. an R class per library package: the library's symbols (its R.txt) with the app's final ids
for rtxt in "$T"/aar/*/R.txt; do
  [ -s "$rtxt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "${rtxt%R.txt}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  mkdir -p "$T/r/$(echo "$pkg" | tr . /)"
  awk -v pkg="$pkg" 'NR == FNR { s = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", s); v[$2 " " $3] = s; next }
    { k = $2 " " ($2 ~ /^(layout|style|string)$/ && pkg ~ /^android[.]support[.]/ ? "sup_" : "") $3 }
    k in v && !seen[k]++ { f[$2] = f[$2] "    public static final " $1 " " $3 " = " v[k] ";\n" }
    END { print "package " pkg ";\npublic final class R {"; for (c in f) print "  public static final class " c " {\n" f[c] "  }"; print "}" }' \
    "$T/R.txt" "$rtxt" > "$T/r/$(echo "$pkg" | tr . /)/R.java"
done
javac -nowarn -Xlint:-options --release 8 -d "$T/classes" $(find "$T/r" -name R.java)
# 5. where Robolectric (binary resources mode) finds the apk, manifest and package
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' "$T/resources.ap_" \
  "$PWD/src/main/AndroidManifest.xml" "$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)" \
  > "$T/classes/com/android/tools/test_config.properties"
touch "$T/aapt.stamp"
