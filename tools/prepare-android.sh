#!/bin/bash
# usage: prepare-android.sh <basedir> <target dir> <framework-res.apk for aapt -I> <app package>
set -euo pipefail
base=$1; target=$2; include=$3; apppkg=$4
aarfiles=$target/aar-files; aardir=$target/aar; classes=$target/classes
out=$target/aapt; gen=$target/generated-sources/r
mkdir -p "$aardir" "$classes" "$out" "$gen" "$target/native"

# 1. unpack AARs; 2. their classes into target/classes
for f in "$aarfiles"/*.aar; do
  d=$aardir/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' || [ $? -eq 11 ]; fi
    done
  fi
done

# aapt2-only syntax -> aapt1 syntax (lossless), see normalize-res.py
python3 "$base/tools/normalize-res.py" "$out/ids-res" "$aardir"/*/res

# test-only AARs: classes into target/test-classes (no resources)
mkdir -p "$target/test-classes"
for f in "$target/aar-test-files"/*.aar; do
  [ -e "$f" ] && [ ! -e "$aarfiles/$(basename "$f")" ] || continue
  t=$(mktemp -d); unzip -q -o "$f" classes.jar -d "$t" || true
  [ -f "$t/classes.jar" ] && { unzip -q -o "$t/classes.jar" -d "$target/test-classes" -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]; }
  rm -rf "$t"
done

# 3. aapt1: app res first (highest priority), then library res dirs
sargs=(-S "$base/src/main/res")
pkgs=()
order() { ls -1 "$aardir" | awk '{p=50} /^material-/{p=10} /^appcompat-resources-/{p=21} /^appcompat-/{p=20} /^core-/{p=90} {print p" "$0}' | sort -n | cut -d' ' -f2; }
for d in $(order); do
  lib=$aardir/$d
  [ -f "$lib/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then sargs+=(-S "$lib/res"); fi
done
sargs+=(-S "$out/ids-res")
rm -rf "$gen"; mkdir -p "$gen"
echo "aapt: ${#sargs[@]} -S args, -I $include"
acmd=(aapt package -f -m --auto-add-overlay
  -M "$base/src/main/AndroidManifest.xml" "${sargs[@]}"
  -I "$include"
  -J "$gen" -F "$out/resources.ap_"
  --min-sdk-version 24)
printf '%q ' "${acmd[@]}" > "$out/aapt-cmd.txt"; echo >> "$out/aapt-cmd.txt"
"${acmd[@]}"

# Library R classes: instead of --extra-packages (one full 2.5 MB R.java per AAR package, 177 MB in
# total), make the app R's nested classes non-final and give each AAR package a stub R whose nested
# classes extend the app's; getstatic on androidx/appcompat/R$attr.foo resolves via the superclass.
apprj=$gen/$(echo "$apppkg" | tr . /)/R.java
sed -i -E 's/^(\s*)public static final class ([a-z_]+) \{/\1public static class \2 {/' "$apprj"
classes_in_r=$(sed -n -E 's/^\s*public static class ([a-z_]+) \{.*/\1/p' "$apprj")
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$apppkg"); do
  f=$gen/$(echo "$pkg" | tr . /)/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $pkg;"; echo "public final class R {"; echo "  private R() {}"
    for c in $classes_in_r; do echo "  public static final class $c extends $apppkg.R.$c { private $c() {} }"; done
    echo "}"; } > "$f"
done

# 4. JNI library
if ls "$base"/stubs/native-lib/*.c >/dev/null 2>&1; then
  jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
  gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" -o "$target/native/libnative-lib.so" "$base"/stubs/native-lib/*.c
fi
