#!/usr/bin/env bash
# Builds the Android resources with Debian's aapt (shared/BUILD.md part 1): unpacks the AARs that
# Maven copied to target/aar-files, puts their classes on the class path, rewrites their res/ for
# aapt v1, and writes target/resources.ap_ and the R classes.
# Usage: build-android-res.sh <basedir> <build dir>
set -euo pipefail
base=$1 out=$2
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  echo "aapt or $fw is missing: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
gen=$out/generated-sources/aapt
stamp=$out/resources.ap_
# Nothing changed since the last run: keep what it made.
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/assets" "$base/src/main/AndroidManifest.xml" \
     "$base/pom.xml" "$0" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -rf "$out/aar" "$gen" "$out/lib-r"
mkdir -p "$out/aar" "$gen" "$out/classes" "$out/test-classes" "$out/lib-r"

unpack() { # aar, where its classes go
  local name dir
  name=$(basename "$1" .aar)
  dir=$out/aar/$name
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$1")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$j")
  done
  rm -rf "$2/META-INF"
  [ -d "$dir/res" ] || return 0
  # R1: <id name=".."/> -> <item type="id" .../>; R2: no format= on android: attrs; R3: forward @id/ refs.
  find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$dir/res" -name '*.xml' \( -path '*/layout*' -o -path '*/xml*' -o -path '*/menu*' \) \
    -exec sed -i -e 's#="@id/#="@+id/#g' {} +
}
# uCrop 2.2.0 is built on the old support library: the real Jetifier (copied by the pom) rewrites it to androidx.
cat > "$out/jetifier/Jetify.java" <<'EOF'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.*;
public class Jetify {
  public static void main(String[] a) {
    Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null,
        TimestampsPolicy.Companion.getKEEP_PREVIOUS())
        .transform(java.util.Set.of(new FileMapping(new java.io.File(a[0]), new java.io.File(a[1]))), true);
  }
}
EOF
for a in "$out"/aar-files/main/ucrop-*.aar; do
  java -cp "$out/jetifier/*" "$out/jetifier/Jetify.java" "$a" "$a.jetified"
  mv "$a.jetified" "$a"
done
for a in "$out"/aar-files/main/*.aar; do unpack "$a" "$out/classes"; done
for a in "$out"/aar-files/test/*.aar; do
  [ -f "$out/aar-files/main/$(basename "$a")" ] || unpack "$a" "$out/test-classes"
done

# R classes only for the library packages whose code reads them.
pkgs=()
for m in "$out"/aar/*/AndroidManifest.xml; do
  p=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ -d "$(dirname "$m")/res" ] || continue
  if grep -rqlF "${p//.//}/R\$" "$out/classes" "$out/test-classes" 2>/dev/null; then pkgs+=("$p"); fi
done
res=(-S "$base/src/main/res")
for d in "$out"/aar/*/res; do res+=(-S "$d"); done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 29 \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${res[@]}" "${assets[@]}" \
  -J "$out/lib-r" -F "$stamp" ${extra:+--extra-packages "$extra"}

# The app's R joins the compile; the libraries' R classes are compiled here once.
app=com/dorririx/namemaker
mkdir -p "$gen/$app"
mv "$out/lib-r/$app/R.java" "$gen/$app/R.java"
find "$out/lib-r" -name R.java > "$out/lib-r/sources.txt"
if [ -s "$out/lib-r/sources.txt" ]; then
  javac -nowarn -encoding UTF-8 -d "$out/classes" @"$out/lib-r/sources.txt"
fi
touch "$stamp"
