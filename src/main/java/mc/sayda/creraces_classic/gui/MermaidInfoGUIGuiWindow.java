/*
 * Client-side container screen that draws three stone tablets side by side and fills them with
 * fixed text in three columns headed "Passive", "Primary Ability" and "Secondary Ability". It has
 * one back button. The constructor copies position and entity from the
 * MermaidInfoGUIGui.GuiContainerMod container. The back button sends ButtonPressedMessage index 0
 * to the server and then calls MermaidInfoGUIGui.handleButtonAction locally with the same index.
 * func_231158_b_ turns func_197967_a on and func_231164_f_ turns it off again.
 */
package mc.sayda.creraces_classic.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces_classic.CreracesMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MermaidInfoGUIGuiWindow extends ContainerScreen<MermaidInfoGUIGui.GuiContainerMod> {
    private World world;
    private int x, y, z;
    private PlayerEntity entity;
    public MermaidInfoGUIGuiWindow(MermaidInfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // Fixed 176 by 166 values; the three tablets together reach from x -119 to 283, so the
        // drawing is placed by explicit offsets rather than fitted to these sizes.
        this.field_146999_f = 176;
        this.field_147000_g = 166;
    }

    /**
     * Shares the map object held by MermaidInfoGUIGui.guistate rather than copying it.
     */
    private static final HashMap guistate = MermaidInfoGUIGui.guistate;

    @Override
    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(ms);
        super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        this.func_230459_a_(ms, mouseX, mouseY);
    }

    @Override
    protected void func_230450_a_(MatrixStack ms, float partialTicks, int mouseX, int mouseY) {
        // Blending with opaque white is enabled only around the three texture draws and disabled
        // again afterwards.
        RenderSystem.color4f(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
        // Three copies of the 151-wide image start at x 132, 6 and -119, 126 and 125 apart, so
        // neighbours overlap: -119 + 151 = 32 passes 6, and 6 + 151 = 157 passes 132. Drawing from
        // right to left puts each left tablet on top of the strip it shares with its right
        // neighbour.
        this.func_238463_a_(ms, this.field_147003_i + 132, field_147009_r + -29, 0, 0, 151, 200, 151, 200);
        
        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
        this.func_238463_a_(ms, this.field_147003_i + 6, field_147009_r + -29, 0, 0, 151, 200, 151, 200);
        
        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
        this.func_238463_a_(ms, this.field_147003_i + -119, field_147009_r + -29, 0, 0, 151, 200, 151, 200);
        RenderSystem.disableBlend();
    }

    @Override
    public boolean func_231046_a_(int key, int scanCode, int modifiers) {
        // Key code 256 calls func_71053_j on the player and returns true; any other key is passed
        // to the superclass.
        if (key == 256) {
            this.field_230706_i_.field_71439_g.func_71053_j();
            return true;
        }
        return super.func_231046_a_(key, scanCode, modifiers);
    }

    @Override
    public void func_231023_e_() {
        super.func_231023_e_();
 
    }

    @Override
    protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
        
		// Column headings sit at y -20 and subtitles at y -11; body text starts at -2 and steps by
		// 9. Screen position comes only from these coordinates, not from the order of the calls.
		this.field_230712_o_.func_238421_b_(ms, "Passive", -65, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Primary Ability", 54, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", 176, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Passive:", -110, -2, -16777216);
		// The left column's body text runs at x -110, 9 pixels inside the leftmost tablet.
		this.field_230712_o_.func_238421_b_(ms, " The Mermaid gains Conduit-", -110, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Power, Strength/Haste", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " (in-water), base luck 10,", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " base swim speed 2", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " and is Semi-immune to", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " poison but will gain", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Weakness and start to", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " \"dry-out\" if out of rain", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " or water for more than", -110, 79, -16777216);
		// The middle and right columns start at x 33 and 159, each 27 past its tablet's left edge.
		// That puts them just right of where the neighbouring tablet ends (32 and 157), so the
		// text clears the overlap.
		this.field_230712_o_.func_238421_b_(ms, "Active: ", 33, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Makes a cloud of", 33, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " water that poisons ", 33, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " entities inside of it", 33, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " None.", 159, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", 33, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 600 ticks", 33, 52, -16777216);
		// The subtitles pass their own values: -3407872 is 0xFFCC0000, -16750951 is 0xFF006699 and
		// -16751104 is 0xFF006600, against 0xFF000000 for the body text.
		this.field_230712_o_.func_238421_b_(ms, "Hot Water", 69, -11, -3407872);
		this.field_230712_o_.func_238421_b_(ms, "None", 204, -11, -16750951);
		this.field_230712_o_.func_238421_b_(ms, "The Mermaid's Grace", -93, -11, -16751104);
		// Listed last but shown at y 88, directly after the line at y 79, where it ends the left
		// column's sentence.
		this.field_230712_o_.func_238421_b_(ms, " 20-30 seconds", -110, 88, -16777216);
    }

    @Override
    public void func_231164_f_() {
        super.func_231164_f_();
        // Resets to false what func_231158_b_ set to true, so the setting ends with the screen.
        Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
    }

    @Override
    public void func_231158_b_(Minecraft minecraft, int w, int h) {
        super.func_231158_b_(minecraft, w, h);
        minecraft.field_195559_v.func_197967_a(true);
        // Back button at x -119 (the leftmost tablet's edge) and y 178, 7 pixels below the
        // tablets' bottom at 171; its handler sends index 0 and then runs the same action locally.
        this.func_230480_a_(new Button(this.field_147003_i + -119, field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MermaidInfoGUIGui.ButtonPressedMessage(0, x, y, z));
			MermaidInfoGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
    }
}
